/*
 * Callback that receives a batch of container log entries as JSON strings.
 */
package com.mellario.plugin.api.log;

import java.util.List;

/**
 * 由插件App实现,接收容器日志(JSON字符串)
 */
public interface PluginLogNotify {
	public void onLogReady(List<String> logs);
}
