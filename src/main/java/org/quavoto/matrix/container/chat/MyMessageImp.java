/*
 * Plain mutable bean with a no-argument constructor and a getter and setter for each field, the
 * shape that bean-style JSON mappers fill by property name. When the JSON lacks a key, numeric
 * fields keep 0 and strings keep null. conversationType and contentType are held as raw integers
 * with no checking here.
 */
package org.quavoto.matrix.container.chat;

/**
 * 聊天消息扩展属性 kdContent 的内容(fastjson)
 */
public class MyMessageImp {
	private int conversationType;
	private int contentType;
	private String circleName;
	private String nickName;
	private long circleId;
	private String content;
	private String message;
	private String circleImg;
	private String address;
	private long time;
	/**
	 * id, circleId and time are longs, so values above 2147483647 are held without overflow.
	 */
	private long id;

	public int getConversationType() {
		return conversationType;
	}

	public void setConversationType(int conversationType) {
		this.conversationType = conversationType;
	}

	public int getContentType() {
		return contentType;
	}

	public void setContentType(int contentType) {
		this.contentType = contentType;
	}

	public String getCircleName() {
		return circleName;
	}

	public void setCircleName(String circleName) {
		this.circleName = circleName;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public long getCircleId() {
		return circleId;
	}

	public void setCircleId(long circleId) {
		this.circleId = circleId;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getCircleImg() {
		return circleImg;
	}

	public void setCircleImg(String circleImg) {
		this.circleImg = circleImg;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}
}
