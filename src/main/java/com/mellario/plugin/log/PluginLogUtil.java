/*
 * Collects serialized log entries in one static list shared by the whole process. It hands them to
 * whatever PluginLogNotify the feature registry supplies. notifyLogReady passes a copy and empties
 * the list only when a receiver exists, so entries pile up until one is registered.
 */
package com.mellario.plugin.log;

import android.util.Log;

import com.mellario.plugin.api.log.PluginLogNotify;
import com.mellario.plugin.api.util.FeatureRegistryHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 插件容器收集日志的类
 * 
 * 
 */
public class PluginLogUtil {
	private static final String TAG = PluginLogUtil.class.getName();

	private static List<String> jsonLogList = new ArrayList<String>();

	/**
	 * 插件运行的时候,要上传的日志
	 * 
	 * @param log
	 *            日志
	 */
	public void addLog(String log) {
		// This is an instance method, but it appends to the same static list as the static
		// overload.
		jsonLogList.add(log);
	}

	/**
	 * 插件运行的时候,要上传的日志
	 * 
	 * @param log
	 *            日志
	 */
	public static void addLog(PluginLog log) {
		jsonLogList.add(log.toJsonString());
	}

	/**
	 * 通知应用日志已就绪,由应用实现的PluginLogNotify发送
	 * 
	 */
	public static void notifyLogReady() {
		Log.i(TAG, "通知应用发送容器日志");
		PluginLogNotify pluginLogNotify = (PluginLogNotify) FeatureRegistryHolder
				.getFeatureRegisry().queryFeature(PluginLogNotify.class);
		List<String> tempList = new ArrayList<String>();
		// The copy lets the receiver keep its list while the original is cleared.
		tempList.addAll(jsonLogList);
		if (pluginLogNotify != null) {
			pluginLogNotify.onLogReady(tempList);
			jsonLogList.clear();
		} else {
			Log.w(TAG, "无法发送容器日志,插件App没有实现PluginLogNotify");
		}
	}
}
