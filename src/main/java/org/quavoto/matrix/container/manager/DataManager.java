/*
 * Singleton accessor for the container preferences. Every call fetches the preferences again
 * through Container.application, so Container.onCreate must have run first. Getters return null, 0
 * or -1 for keys that were never written, and setters commit synchronously. Only the ready APK
 * path, the download id and the front cover URL are written here; the other keys are only read.
 */
package org.quavoto.matrix.container.manager;

import android.content.Context;
import android.content.SharedPreferences;

import org.quavoto.matrix.container.Container;

/**
 * 容器保存的设置,存于SharedPreferences "container"
 */
public class DataManager {
	public static final String PREFERENCES = "container";
	public static final String SERVER_URL = "serverUrl";
	public static final String UPDATE_APK_URL = "updateApkUrl";
	public static final String UPDATE_POLICY = "updatePolicy";
	private static final String UPDATE_TIPS = "updateTips";
	private static final String READY_NEW_APK = "readyNewApk";
	private static final String APK_DOWNLOAD_ID = "apkDownloadId";
	private static final String FRONT_COVER_URL = "frontCoverURL";

	private static final DataManager instance = new DataManager();

	public static DataManager instance() {
		return instance;
	}

	private SharedPreferences preferences() {
		return Container.application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}

	/** 容器服务器地址,如 http://host:port */
	public String getServerUrl() {
		return preferences().getString(SERVER_URL, null);
	}

	public String getUpdateApkUrl() {
		return preferences().getString(UPDATE_APK_URL, null);
	}

	public int getUpdatePolicy() {
		return preferences().getInt(UPDATE_POLICY, 0);
	}

	public String getUpdateTips() {
		return preferences().getString(UPDATE_TIPS, null);
	}

	public String getReadyNewApk() {
		return preferences().getString(READY_NEW_APK, null);
	}

	public void setReadyNewApk(String apkFile) {
		// commit returns only after the write, so a process restarted right afterwards still sees
		// the path.
		preferences().edit().putString(READY_NEW_APK, apkFile).commit();
	}

	/** 交给系统DownloadManager的下载id,没有时为-1 */
	public long getApkDownloadId() {
		// -1 stands for no id, so a stored id of 0 can still be told apart from none.
		return preferences().getLong(APK_DOWNLOAD_ID, -1);
	}

	public void setApkDownloadId(long downloadId) {
		preferences().edit().putLong(APK_DOWNLOAD_ID, downloadId).commit();
	}

	public String getFrontCoverURL() {
		return preferences().getString(FRONT_COVER_URL, null);
	}

	public void setFrontCoverURL(String url) {
		preferences().edit().putString(FRONT_COVER_URL, url).commit();
	}
}
