/*
 * Posts JSON to paths under the server URL stored in DataManager and returns the reply body as
 * UTF-8 text. request posts synchronously and parses the reply into a PluginResponse.
 * reportException and postInBackground send on a new thread and only log failures, so the caller
 * never learns whether the post arrived.
 */
package org.quavoto.matrix.container.manager;

import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;
import org.quavoto.matrix.container.msg.PluginRequest;
import org.quavoto.matrix.container.msg.PluginResponse;

/**
 * 与容器服务器的通信:HTTP POST JSON 到 DataManager 中设置的服务器地址
 */
public class NetManager {
	private static final String TAG = "NetManager";
	private static final NetManager instance = new NetManager();

	public static NetManager instance() {
		return instance;
	}

	/** 请求最新的插件描述 */
	public PluginResponse request(PluginRequest req) throws IOException, JSONException {
		return new PluginResponse(new JSONObject(post("plugin", req.toJson())));
	}

	/** 在后台把异常报告给服务器 */
	public void reportException(Exception e) {
		Log.e(TAG, "reportException", e);
		try {
			postInBackground("exception", new JSONObject().put("exception", Log.getStackTraceString(e)));
		} catch (JSONException je) {
			Log.e(TAG, "reportException: " + je);
		}
	}

	public void postInBackground(final String path, final JSONObject body) {
		new Thread(new Runnable() {
			public void run() {
				try {
					post(path, body);
				} catch (IOException e) {
					Log.w(TAG, path + " not sent: " + e);
				}
			}
		}).start();
	}

	private String post(String path, JSONObject body) throws IOException {
		String server = DataManager.instance().getServerUrl();
		// A null or empty server fails as IOException; request passes it on and postInBackground
		// logs it.
		if (TextUtils.isEmpty(server)) {
			throw new IOException("no server set");
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(server + "/" + path).openConnection();
		try {
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			// setDoOutput makes HttpURLConnection send the request as a POST.
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			OutputStream out = conn.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			// getInputStream throws IOException for error status codes, so a 4xx or 5xx reply
			// comes out as an exception, not as a body.
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buf = new byte[1024 * 4];
			int len;
			while ((len = in.read(buf)) > 0) {
				bos.write(buf, 0, len);
			}
			in.close();
			return bos.toString("UTF-8");
		} finally {
			conn.disconnect();
		}
	}
}
