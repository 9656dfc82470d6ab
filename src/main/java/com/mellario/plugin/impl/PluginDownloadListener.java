/*
 * Callback fired once every new plugin download has finished.
 */
package com.mellario.plugin.impl;

/**
 * 所有新插件下载完成时的回调
 */
public interface PluginDownloadListener {
	public void onDownloadSucceed();
}
