/*
 * Request body carrying the local description version; descVer stays 0 until it is set, which
 * gives {"descVer":0}.
 */
package org.quavoto.matrix.container.msg;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求最新插件描述,带上本地描述的版本号
 */
public class PluginRequest {
	private int descVer;

	public void setDescVer(int descVer) {
		this.descVer = descVer;
	}

	public JSONObject toJson() throws JSONException {
		return new JSONObject().put("descVer", descVer);
	}
}
