/*
 * Contract for checking for newer plugins and for setting where the description file is fetched
 * from.
 */
package com.mellario.plugin.api;

/**
 * 插件更新管理
 */
public interface IPluginUpdateManager {
	public void checkAndUpdatePluginVersion();

	public void setDescriptionFileUrl(String descriptionFileUrl);
}
