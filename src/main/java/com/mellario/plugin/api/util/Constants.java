/*
 * Shared names under which the Android context and the plugin description are registered, plus a
 * mutable debug flag.
 */
package com.mellario.plugin.api.util;

public class Constants {
	public static boolean DEBUG = false;

	/** 插件描述在FeatureRegistry中的名字 */
	public static final String PLUGIN_SET_DESCRIPTION = "pluginSetDescription";
	/** Android Context在FeatureRegistry中的名字 */
	public static final String ANDROID_CONTEXT = "androidContext";
}
