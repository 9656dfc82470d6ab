package com.mellario.plugin.api;

import com.mellario.plugin.api.bean.PluginSetDescription;

/**
 * 本地插件描述的读取和更新
 */
public interface IPluginLocalInfoHandler {
	/** 读取本地插件描述,没有或无法解析时返回null */
	public PluginSetDescription getLocalPluginsInfo();

	/** 以下载到的新描述替换本地描述并注册 */
	public void updateLocalPluginInfo();
}
