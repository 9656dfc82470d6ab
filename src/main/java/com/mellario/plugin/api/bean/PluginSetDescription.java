/*
 * Immutable in-memory form of the plugin description file, built by PluginSetBuilder.
 * ContainerApplication logs its version and loads plugins before apiPlugins. When built from JSON,
 * both arrays are empty rather than null if the keys are absent.
 */
package com.mellario.plugin.api.bean;

/**
 * 插件描述文件 plugin.description 的内容
 */
public class PluginSetDescription {
	private final int version;
	private final PluginDescription[] plugins;
	private final PluginDescription[] apiPlugins;
	private final EntrancePlugin entranceplugin;

	public PluginSetDescription(int version, PluginDescription[] plugins,
			PluginDescription[] apiPlugins, EntrancePlugin entranceplugin) {
		this.version = version;
		this.plugins = plugins;
		this.apiPlugins = apiPlugins;
		this.entranceplugin = entranceplugin;
	}

	public int getVersion() {
		return version;
	}

	public PluginDescription[] getPlugins() {
		return plugins;
	}

	public PluginDescription[] getApiPlugins() {
		return apiPlugins;
	}

	public EntrancePlugin getEntranceplugin() {
		return entranceplugin;
	}
}
