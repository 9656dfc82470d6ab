/*
 * Implements IPluginStatusManager by storing the name of the status as a string preference.
 */
package com.mellario.plugin.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.mellario.plugin.api.IPluginStatusManager;
import com.mellario.plugin.api.util.PluginStatus;

/**
 * 插件状态保存在SharedPreferences "plugin_status" 中,键为 pluginId-version
 */
public class PluginStatusManager implements IPluginStatusManager {
	private final SharedPreferences preferences;

	public PluginStatusManager(Context context) {
		preferences = context.getSharedPreferences("plugin_status", Context.MODE_PRIVATE);
	}

	@Override
	public void setPluginStatus(String pluginId, Integer version, PluginStatus status) {
		// commit writes synchronously. For example, pluginId "chat", version 3 and DOWNLOADED
		// store "DOWNLOADED" under "chat-3", and a null version gives the key "chat-null".
		preferences.edit().putString(pluginId + "-" + version, status.name()).commit();
	}
}
