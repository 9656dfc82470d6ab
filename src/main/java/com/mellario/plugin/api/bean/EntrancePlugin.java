/*
 * Immutable pair, read from the description's entranceplugin object, naming the registry feature
 * to start and the no-argument method to call on it.
 */
package com.mellario.plugin.api.bean;

/**
 * 入口插件:以featurename注册的插件和要调用的无参方法
 */
public class EntrancePlugin {
	private final String featurename;
	private final String method;

	public EntrancePlugin(String featurename, String method) {
		this.featurename = featurename;
		this.method = method;
	}

	public String getFeaturename() {
		return featurename;
	}

	public String getMethod() {
		return method;
	}
}
