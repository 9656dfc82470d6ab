/*
 * Builds one container log entry as a JSON object through chained setters and serializes it with
 * toJsonString. Each new entry gets "container_version" 24. Once the plugin and update versions
 * have been recorded in the static fields, new entries also get them, so later entries need not
 * set them again. Those static fields are shared by every instance.
 */
package com.mellario.plugin.log;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 插件容器日志类
 * 
 */
public class PluginLog {

	/**
	 * Status codes that setLogType writes to "status", numbered 1 to 5.
	 */
	public static int GETDESCFILESUCCEED = 1;
	public static int STARTSUCCEED = 2;
	public static int DOWNLOADPLGSUCCEED = 3;
	public static int UPDDESFILESUCCEED = 4;
	public static int PLUGINCONTAINERERROR = 5;
	public static String GETDESCFILEFAILED = "获取插件描述文件错误";
	public static String STARTFAILED = "容器启动失败";
	public static String DOWNLOADPLGFAILED = "插件下载失败";
	public static String UPDDESFILFAILED = "更新插件描述文件失败";

	// 首次设置的插件版本号,新建日志时自动带上
	public static int APPPLUGINVERSION = -1;
	/**
	 * -1 means unset; the first setAppPluginUpdateVersion call fills it, and later calls leave it
	 * unchanged while still writing their own value into the entry.
	 */
	public static int APPPLUGINUPDATEVERSION = -1;
	/**
	 * Per-entry state; every setter writes into this object and returns this for chaining.
	 */
	private JSONObject jsonObject = new JSONObject();

	/**
	 * 创建插件日志
	 */
	public PluginLog() {
		try{
			jsonObject.put("container_version", 24);
			// -1 is the unset marker, so the key is left out until a version has been recorded.
			if(APPPLUGINVERSION != -1){
				jsonObject.put("plugin_version", APPPLUGINVERSION);
			}
			if(APPPLUGINUPDATEVERSION != -1){
				jsonObject.put("new_version", APPPLUGINUPDATEVERSION);
			}
		}catch (JSONException e) {
			Log.e("PluginLog", "setLogType error: " + e.getMessage());
		}
	}

	/**
	 * 设置日志类型 <br/>
	 * 例如:GETDESCFILESUCCEED :获取描述文件成功 <br/>
	 * STARTSUCCEED:容器开启成功 <br/>
	 * DOWNLOADPLGSUCCEED:插件下载成功 <br/>
	 * UPDDESFILESUCCEED:更新描述文件成功
	 */
	public PluginLog setLogType(int logType) {
		try {
			jsonObject.put("status", logType);
		} catch (JSONException e) {
			Log.e("PluginLog", "setLogType error: " + e.getMessage());
		}
		return this;
	}


	/**
	 * 设置容器启动时间
	 */
	public PluginLog setBootTime(long runTime) {
		try {
			jsonObject.put("boot_time", runTime);
		} catch (JSONException e) {
			Log.e("PluginLog", "setBootTime error: " + e.getMessage());
		}
		return this;
	}

	/**
	 * 设置插件应用版本号
	 */
	public PluginLog setAppPluginVersion(int pluginVersion) {
		// Only the first version ever set is remembered for future entries; e.g. calling with 7
		// then 8 stores 7 statically, while this entry gets 8.
		if(APPPLUGINVERSION == -1){
			APPPLUGINVERSION = pluginVersion;
		}
		try {
			jsonObject.put("plugin_version", pluginVersion);
		} catch (JSONException e) {
			Log.e("PluginLog", "setAppPluginVersion error: " + e.getMessage());
		}
		return this;
	}

	/**
	 * 设置插件更新版本号
	 */
	public PluginLog setAppPluginUpdateVersion(int pluginNewVersion) {
		if(APPPLUGINUPDATEVERSION == -1){
			APPPLUGINUPDATEVERSION = pluginNewVersion;
		}
		try {
			jsonObject.put("new_version", pluginNewVersion);
		} catch (JSONException e) {
			Log.e("PluginLog", "setMessage error: " + e.getMessage());
		}
		return this;
	}

	/**
	 * 设置错误日志信息 反馈一些错误信息
	 */
	public PluginLog setErrorMessage(String errorMessage) {
		// Null or empty messages are ignored, so any earlier "error_desc" on this entry stays.
		if (!TextUtils.isEmpty(errorMessage)) {
			try {
				jsonObject.put("error_desc", errorMessage);
			} catch (JSONException e) {
				Log.e("PluginLog", "setErrorMessage : " + e.getMessage());
			}
		}
		return this;
	}

	/**
	 * 设置定义异常信息
	 */
	public PluginLog setDefinedExceptionMessage(String errorMessage) {
		if (!TextUtils.isEmpty(errorMessage)) {
			try {
				jsonObject.put("exception_desc", errorMessage);
			} catch (JSONException e) {
				Log.e("PluginLog",
						"setDefinedExceptionMessage error: " + e.getMessage());
			}
		}
		return this;
	}

	/**
	 * 输出json字符串
	 */
	public String toJsonString() {
		// Keys appear only if set; with no versions recorded, a fresh entry serializes as
		// {"container_version":24}.
		return jsonObject.toString();
	}
}
