/*
 * Picks, among installed packages that export a service for SERVICE_ACTION, the one with the
 * highest "priority2" value in its "<package>.push_sync" preferences. It returns an empty string
 * when no package qualifies.
 */
package org.quavoto.matrix.container.task;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;

import java.util.Iterator;
import java.util.List;

public class MyBaiduPushStart {
	public static final String SERVICE_ACTION = "com.baidu.android.pushservice.action.PUSH_SERVICE";
	
	public static String getHighPriorityPackage(
			Context context) {
		Log.d("QB.Log.d", "MyBaiduPushStart-------PushManager.getHighPriorityPackage");
		Intent intent = new Intent(SERVICE_ACTION);
		List<ResolveInfo> services = context.getPackageManager().queryIntentServices(
				intent, 0);

		long mDefaultPriority = 0L;
		String mHighPriorityPackage = "";
		String mPackage = context.getPackageName();

		Iterator<ResolveInfo> iterator = services.iterator();
		while (true) {
			if (!iterator.hasNext())
				return mHighPriorityPackage;
			ResolveInfo info = iterator.next();
			// Unexported services are skipped, and so are packages whose context cannot be
			// created.
			if (!info.serviceInfo.exported) {
				continue;
			}
			String pkgName = info.serviceInfo.packageName;
			if (info.serviceInfo.exported) {
				Context pkgContext = null;
				try {
				    pkgContext = context.createPackageContext(pkgName, Context.CONTEXT_IGNORE_SECURITY);
				} catch (PackageManager.NameNotFoundException e) {
					continue;
				}

				String mPushPreference = pkgName + ".push_sync";
				SharedPreferences pkgPreference = pkgContext.getSharedPreferences(mPushPreference, Context.MODE_WORLD_READABLE);
				long priority = pkgPreference.getLong("priority2", 0L);
				// the own package wins ties
				if ((priority > mDefaultPriority)
						|| (mPackage.equals(pkgName) && (priority >= mDefaultPriority))) {
					mDefaultPriority = priority;
					mHighPriorityPackage = pkgName;
				}
				Log.d("QB.Log.d", "pkg--" + pkgName + ", priority=" + priority);
			}
		}
	}
}
