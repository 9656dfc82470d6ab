/*
 * Resolves the plugin repository directory from the Context registered in FeatureRegistry.
 */
package com.mellario.plugin.api.util;

import android.content.Context;

import java.io.File;

public class PluginUtil {
	/** 插件仓库目录 files/repo */
	public static String getPluginRepoPath() {
		// Needs the context to be registered first; otherwise the lookup yields null and
		// getFilesDir throws.
		Context context = (Context) FeatureRegistryHolder.getFeatureRegisry()
				.queryFeature(Constants.ANDROID_CONTEXT);
		return new File(context.getFilesDir(), "repo").getPath();
	}
}
