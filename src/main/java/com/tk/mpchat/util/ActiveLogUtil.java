/*
 * Singleton that posts a plugin event through NetManager to the server's event path, as JSON with
 * point, pluginId and version.
 */
package com.tk.mpchat.util;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;
import org.quavoto.matrix.container.manager.NetManager;

/**
 * 插件下载事件(200 开始, 201 完成, 202 失败)在后台发给服务器
 */
public class ActiveLogUtil {
	private static final ActiveLogUtil instance = new ActiveLogUtil();

	public static ActiveLogUtil getInstance() {
		return instance;
	}

	public void req(int point, String pluginId, String version) {
		try {
			// Only building the JSON can fail here; network errors happen on the background thread
			// and are only logged there.
			NetManager.instance().postInBackground("event", new JSONObject().put("point", point)
					.put("pluginId", pluginId).put("version", version));
		} catch (JSONException e) {
			Log.e("ActiveLogUtil", "req: " + e);
		}
	}
}
