/*
 * Application that puts itself and the update APK paths in static fields at startup, then
 * initialises chat. APK_PATH is the package name under the external storage root, and TEMP_APK is
 * update.apk inside it; both stay null until onCreate runs.
 */
package org.quavoto.matrix.container;

import android.app.Application;
import android.os.Environment;

import java.io.File;

import org.quavoto.matrix.container.chat.ChatHelper;

/**
 * 应用入口
 */
public class Container extends Application {
	public static Application application = null;
	/** 新版APK的下载目录(外部存储) */
	public static String APK_PATH = null;
	/** 下载中的新版APK */
	public static String TEMP_APK = null;

	@Override
	public void onCreate() {
		super.onCreate();
		application = this;
		APK_PATH = new File(Environment.getExternalStorageDirectory(), getPackageName()).getPath();
		TEMP_APK = new File(APK_PATH, "update.apk").getPath();
		ChatHelper.getInstance().init(this);
	}
}
