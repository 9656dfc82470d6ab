/*
 * Reads and replaces the plugin description kept in files/repo/plugin.description.
 * getLocalPluginsInfo reads the whole file as UTF-8 JSON and returns null on any failure.
 * updateLocalPluginInfo moves files/repo/tempPlugin.description into its place, reads it again and
 * registers the result in FeatureRegistry.
 */
package com.mellario.plugin.impl;

import android.content.Context;
import android.util.Log;

import com.mellario.plugin.api.IPluginLocalInfoHandler;
import com.mellario.plugin.api.bean.PluginSetDescription;
import com.mellario.plugin.api.util.Constants;
import com.mellario.plugin.api.util.FeatureRegistryHolder;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;

import org.json.JSONObject;

/**
 * 读取 files/repo/plugin.description,并以下载的 tempPlugin.description 更新它
 */
public class PluginLocalInfoHandler implements IPluginLocalInfoHandler {
	private static final String TAG = PluginLocalInfoHandler.class.getName();
	private final File repo;

	public PluginLocalInfoHandler(Context context) {
		repo = new File(context.getFilesDir(), "repo");
	}

	@Override
	public PluginSetDescription getLocalPluginsInfo() {
		try {
			File file = new File(repo, "plugin.description");
			// The buffer is sized from the file length; a missing file reports length 0, the
			// stream open then throws, and the catch turns that into null.
			byte[] bytes = new byte[(int) file.length()];
			DataInputStream in = new DataInputStream(new FileInputStream(file));
			try {
				in.readFully(bytes);
			} finally {
				in.close();
			}
			return PluginSetBuilder.buildPluginSetDescription(new JSONObject(new String(bytes, "UTF-8")));
		} catch (Exception e) {
			Log.e(TAG, "读取本地插件描述失败: " + e);
			return null;
		}
	}

	@Override
	public void updateLocalPluginInfo() {
		File local = new File(repo, "plugin.description");
		// The old file is deleted before the rename; if the rename then fails, no local
		// description remains and nothing new is registered.
		local.delete();
		if (!new File(repo, "tempPlugin.description").renameTo(local)) {
			Log.e(TAG, "更新本地插件描述失败");
			return;
		}
		PluginSetDescription plugins = getLocalPluginsInfo();
		if (plugins != null) {
			FeatureRegistryHolder.getFeatureRegisry().registerFeature(Constants.PLUGIN_SET_DESCRIPTION, plugins);
		}
	}
}
