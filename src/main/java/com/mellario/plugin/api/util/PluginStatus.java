/*
 * Stages that IPluginStatusManager can record for a plugin version.
 */
package com.mellario.plugin.api.util;

/**
 * 插件状态
 */
public enum PluginStatus {
	DOWNLOADED, READYSTARTED
}
