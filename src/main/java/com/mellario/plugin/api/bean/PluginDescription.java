/*
 * Immutable description of one plugin build. DynamicPluginsLoader uses pluginId, version and md5
 * to find the APK in the repository, loads mainClass from it and registers the new instance under
 * pluginId.
 */
package com.mellario.plugin.api.bean;

/**
 * 单个插件的描述
 */
public class PluginDescription {
	private final String pluginId;
	private final int version;
	private final String url;
	private final String md5;
	private final String mainClass;

	public PluginDescription(String pluginId, int version, String url, String md5, String mainClass) {
		this.pluginId = pluginId;
		this.version = version;
		this.url = url;
		this.md5 = md5;
		this.mainClass = mainClass;
	}

	public String getPluginId() {
		return pluginId;
	}

	public int getVersion() {
		return version;
	}

	public String getUrl() {
		return url;
	}

	public String getMd5() {
		return md5;
	}

	/** 插件的主类,加载后以pluginId注册 */
	public String getMainClass() {
		return mainClass;
	}
}
