/*
 * Bean with a no-argument constructor and property accessors for a circle's name and cover, both
 * null until set.
 */
package org.quavoto.matrix.container.chat.bean;

/**
 * 群名称中以Base64编码的圈子信息(fastjson)
 */
public class GroupMessage {
	private String circleName;
	private String cover;

	public String getCircleName() {
		return circleName;
	}

	public void setCircleName(String circleName) {
		this.circleName = circleName;
	}

	public String getCover() {
		return cover;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}
}
