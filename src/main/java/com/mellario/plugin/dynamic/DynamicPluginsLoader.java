/*
 * Loads plugin main classes from APKs in the repository and registers each new instance in
 * FeatureRegistry under its plugin id. loadPlugins stops at the first failure and passes it on,
 * and ContainerApplication treats that as a failed start. onDownloadSucceed instead loads the list
 * set by setDynamicPluginList, logging and skipping each failure. The dex output directory and the
 * parent class loader come from the Context passed in.
 */
package com.mellario.plugin.dynamic;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.mellario.plugin.api.bean.PluginDescription;
import com.mellario.plugin.api.util.FeatureRegistryHolder;
import com.mellario.plugin.api.util.PluginUtil;
import com.mellario.plugin.impl.PluginDownloadListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import dalvik.system.DexClassLoader;

/**
 * 从插件仓库加载插件的主类,创建后以插件id注册到FeatureRegistry
 */
public class DynamicPluginsLoader implements PluginDownloadListener {
	private static final String TAG = DynamicPluginsLoader.class.getName();
	private final Context context;
	/**
	 * Starts empty, so onDownloadSucceed does nothing until setDynamicPluginList supplies a list.
	 */
	private List<PluginDescription> dynamicPluginList = new ArrayList<PluginDescription>();

	public DynamicPluginsLoader(Context context) {
		this.context = context;
	}

	public void loadPlugins(PluginDescription[] plugins) throws Exception {
		for (PluginDescription p : plugins) {
			loadPlugin(p);
		}
	}

	/** 插件文件为 repo/<pluginId>/<version>/<md5,没有时为1>.apk */
	public void loadPlugin(PluginDescription p) throws Exception {
		// For pluginId "chat", version 3 and an empty md5 the path is repo/chat/3/1.apk; a
		// non-empty md5 takes the place of 1.
		File apk = new File(PluginUtil.getPluginRepoPath() + File.separator + p.getPluginId()
				+ File.separator + p.getVersion(), (TextUtils.isEmpty(p.getMd5()) ? "1" : p.getMd5()) + ".apk");
		if (!apk.isFile()) {
			throw new FileNotFoundException(apk.getPath());
		}
		DexClassLoader loader = new DexClassLoader(apk.getPath(),
				context.getDir("dex", Context.MODE_PRIVATE).getPath(), null, context.getClassLoader());
		// newInstance needs a public no-argument constructor; if the class or constructor is
		// missing it throws and nothing is registered.
		Object plugin = loader.loadClass(p.getMainClass()).newInstance();
		FeatureRegistryHolder.getFeatureRegisry().registerFeature(p.getPluginId(), plugin);
		Log.i(TAG, String.format("插件%s-%s已加载", p.getPluginId(), p.getVersion()));
	}

	public void setDynamicPluginList(List<PluginDescription> dynamicPluginList) {
		this.dynamicPluginList = dynamicPluginList;
	}

	@Override
	public void onDownloadSucceed() {
		for (PluginDescription p : dynamicPluginList) {
			try {
				loadPlugin(p);
			} catch (Exception e) {
				Log.e(TAG, "插件加载失败: " + p.getPluginId() + " " + e);
			}
		}
	}
}
