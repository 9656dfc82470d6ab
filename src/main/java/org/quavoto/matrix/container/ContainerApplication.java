/*
 * Boots the plugin framework when the application is created, and the order matters. The context
 * is registered first because the loader finds the repository through it. Then the local
 * description is read and registered, regular plugins and then API plugins are loaded, and a start
 * log with the boot time is recorded. Last, the update manager is built, registered under the
 * interface's name and asked to check for updates. A missing description or any failed plugin load
 * stops startup with IllegalStateException.
 */
package org.quavoto.matrix.container;

import android.app.Application;

import com.mellario.android.download.DownloadImpl;
import com.mellario.plugin.api.IPluginUpdateManager;
import com.mellario.plugin.api.bean.PluginSetDescription;
import com.mellario.plugin.api.util.Constants;
import com.mellario.plugin.api.util.FeatureRegistry;
import com.mellario.plugin.api.util.FeatureRegistryHolder;
import com.mellario.plugin.dynamic.DynamicPluginsLoader;
import com.mellario.plugin.impl.PluginLocalInfoHandler;
import com.mellario.plugin.impl.PluginStatusManager;
import com.mellario.plugin.log.PluginLog;
import com.mellario.plugin.log.PluginLogUtil;

import org.quavoto.matrix.container.sdk.TKPluginUpdateManagerImpl;

/**
 * 插件框架:注册本地插件描述,加载插件,检查插件更新
 */
public class ContainerApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		// For example, a start at 1000 ms and a log entry at 1120 ms record a boot time of 120.
		long start = System.currentTimeMillis();
		FeatureRegistry registry = FeatureRegistryHolder.getFeatureRegisry();
		registry.registerFeature(Constants.ANDROID_CONTEXT, getBaseContext());
		PluginLocalInfoHandler localInfoHandler = new PluginLocalInfoHandler(this);
		PluginSetDescription plugins = localInfoHandler.getLocalPluginsInfo();
		if (plugins == null) {
			throw new IllegalStateException(PluginLog.STARTFAILED);
		}
		registry.registerFeature(Constants.PLUGIN_SET_DESCRIPTION, plugins);
		DynamicPluginsLoader loader = new DynamicPluginsLoader(this);
		try {
			loader.loadPlugins(plugins.getPlugins());
			loader.loadPlugins(plugins.getApiPlugins());
		} catch (Exception e) {
			throw new IllegalStateException(PluginLog.STARTFAILED, e);
		}
		PluginLogUtil.addLog(new PluginLog().setLogType(PluginLog.STARTSUCCEED)
				.setAppPluginVersion(plugins.getVersion())
				.setBootTime(System.currentTimeMillis() - start));

		IPluginUpdateManager updateManager = new TKPluginUpdateManagerImpl(localInfoHandler,
				new DownloadImpl(), new PluginStatusManager(this), loader);
		registry.registerFeature(IPluginUpdateManager.class.getName(), updateManager);
		updateManager.checkAndUpdatePluginVersion();
	}
}
