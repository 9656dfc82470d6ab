/*
 * Converts the description JSON into a PluginSetDescription. The version, entranceplugin with
 * featurename and method, and each plugin's pluginId, version and mainClass are required, and a
 * missing one throws JSONException. url and md5 default to empty strings.
 */
package com.mellario.plugin.impl;

import com.mellario.plugin.api.bean.EntrancePlugin;
import com.mellario.plugin.api.bean.PluginDescription;
import com.mellario.plugin.api.bean.PluginSetDescription;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 由插件描述的JSON生成PluginSetDescription
 */
public class PluginSetBuilder {

	public static PluginSetDescription buildPluginSetDescription(JSONObject json) throws JSONException {
		JSONObject entrance = json.getJSONObject("entranceplugin");
		return new PluginSetDescription(json.getInt("version"),
				buildPlugins(json.optJSONArray("plugins")),
				buildPlugins(json.optJSONArray("apiPlugins")),
				new EntrancePlugin(entrance.getString("featurename"), entrance.getString("method")));
	}

	private static PluginDescription[] buildPlugins(JSONArray array) throws JSONException {
		// A missing or non-array plugins or apiPlugins key gives a zero-length array, never null.
		int length = array == null ? 0 : array.length();
		PluginDescription[] plugins = new PluginDescription[length];
		for (int i = 0; i < length; i++) {
			JSONObject p = array.getJSONObject(i);
			plugins[i] = new PluginDescription(p.getString("pluginId"), p.getInt("version"),
					p.optString("url"), p.optString("md5"), p.getString("mainClass"));
		}
		return plugins;
	}
}
