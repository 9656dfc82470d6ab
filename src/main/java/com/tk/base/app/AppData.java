/*
 * Mutable record of app identity fields. The constructor sets only appid and apkver; the other
 * fields keep Java defaults, null or 0, until they are assigned.
 */
package com.tk.base.app;

/**
 * 应用信息,由AppInfoUtils.createAppData生成
 */
public class AppData {
	public String appid;
	public String apkver;
	public String zyfappid;
	public String appName;
	public String tkAppid;
	public int appType;
	public int dexVer;
	public int appVersionCode;
	public String channel;
	public String pushid;
	public String mpchatAppid;

	public AppData(String appid, String apkver) {
		this.appid = appid;
		this.apkver = apkver;
	}
}
