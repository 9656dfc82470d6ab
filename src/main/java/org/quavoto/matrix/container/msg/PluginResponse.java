/*
 * Holds the answer to a plug-in description request, read once from JSON; a missing key gives
 * respCode 0 and an empty description.
 */
package org.quavoto.matrix.container.msg;

import org.json.JSONObject;

/**
 * 插件描述请求的应答:respCode,以及比请求版本新时的插件描述JSON文本
 */
public class PluginResponse {
	private final int respCode;
	private final String description;

	public PluginResponse(JSONObject json) {
		respCode = json.optInt("respCode");
		description = json.optString("description");
	}

	public int getRespCode() {
		return respCode;
	}

	public String getDescription() {
		return description;
	}
}
