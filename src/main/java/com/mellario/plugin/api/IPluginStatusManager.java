/*
 * Contract for recording the status of one plugin version.
 */
package com.mellario.plugin.api;

import com.mellario.plugin.api.util.PluginStatus;

/**
 * 插件状态管理
 */
public interface IPluginStatusManager {
	public void setPluginStatus(String pluginId, Integer version, PluginStatus status);
}
