/*
 * Checks the app information helpers against Robolectric's package manager. The areas covered are
 * manifest values and defaults, app name, version, the channel kept in an asset, the choice of
 * push package, and two com.elnerio.ndk helpers. Tests change package info, shared preferences or
 * the cached mAppData field to steer what the helpers read.
 */
package com.tk.base.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.AssetManager;

import com.elnerio.ndk.Utils;
import com.elnerio.ndk.Utils2;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.quavoto.matrix.container.task.MyBaiduPushStart;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** App info from the manifest, push priority, and the classes over the native stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AppInfoUtilsTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void createAppDataReadsManifestAndDefaults() {
		// The expected values are the ones the test manifest and AppInfoUtils give this app.
		AppData data = AppInfoUtils.createAppData(context);
		assertEquals("1001", data.appid);
		assertEquals("2001", data.zyfappid);
		assertEquals("3001", data.tkAppid);
		assertEquals("04001", data.mpchatAppid);
		assertEquals(24, data.dexVer);
		assertEquals(1, data.appType);
		assertEquals("职业", data.appName);
		assertEquals(24, data.appVersionCode);
		assertEquals("8_tkkf0001_", data.channel);
		assertEquals("10000", data.pushid);
	}

	@Test
	public void literalApplicationLabelIsTheAppName() throws Exception {
		Field cached = AppInfoUtils.class.getDeclaredField("mAppData");
		cached.setAccessible(true);
		// Clears the cached AppData so createAppData rebuilds it from the changed label. The
		// finally block clears it again so later tests never see the 'Zhiye' name.
		cached.set(null, null);
		ApplicationInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).applicationInfo;
		// With no label resource id, the app name must come from the literal nonLocalizedLabel.
		info.labelRes = 0;
		info.nonLocalizedLabel = "Zhiye";
		try {
			assertEquals("Zhiye", AppInfoUtils.createAppData(context).appName);
		} finally {
			cached.set(null, null);
		}
	}

	@Test
	public void longVersionCodeKeepsFirstFourDigits() {
		// A six-digit version code, 123456, gives 1234 because getAppVer keeps only the first four
		// digits.
		shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionCode = 123456;
		assertEquals(1234, AppInfoUtils.getAppVer(context));
	}

	@Test
	public void channelFileLosesWhatFollowsHash() throws Exception {
		// Builds a small zip whose assets folder holds the channel file, then adds it as an asset
		// path. getChannel then reads it through a Context wrapper.
		File apk = new File(context.getCacheDir(), "channel.zip");
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk));
		zip.putNextEntry(new ZipEntry("assets/" + AppInfoUtils.KUDINGCHANNELFILE));
		// Text from '#' on is dropped: '8_tkkf0002_#04381320' yields '8_tkkf0002_'.
		zip.write("8_tkkf0002_#04381320".getBytes("UTF-8"));
		zip.close();
		// AssetManager's constructor and addAssetPath are hidden from apps, hence the reflection.
		final AssetManager assets = AssetManager.class.newInstance();
		AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, apk.getPath());
		Context withChannel = new ContextWrapper(context) {
			@Override
			public AssetManager getAssets() {
				return assets;
			}
		};
		assertEquals("8_tkkf0002_", AppInfoUtils.getChannel(withChannel));
	}

	@Test
	public void highestPushPriorityWinsAndOwnPackageWinsTie() throws Exception {
		// Installs a second package and registers both packages as exported services for the push
		// action, so getHighPriorityPackage has two candidates to compare.
		String own = context.getPackageName();
		String other = "com.example.push";
		PackageInfo otherInfo = new PackageInfo();
		otherInfo.packageName = other;
		otherInfo.applicationInfo = new ApplicationInfo();
		otherInfo.applicationInfo.packageName = other;
		// Gives the other package a data directory, whose preferences priority() later writes.
		otherInfo.applicationInfo.dataDir = new File(context.getCacheDir(), other).getPath();
		shadowOf(context.getPackageManager()).installPackage(otherInfo);
		for (String pkg : new String[] { other, own }) {
			ResolveInfo info = new ResolveInfo();
			info.serviceInfo = new ServiceInfo();
			info.serviceInfo.packageName = pkg;
			info.serviceInfo.exported = true;
			shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(MyBaiduPushStart.SERVICE_ACTION), info);
		}
		// With equal priority 5 the app's own package wins. Raising the other package to 6 makes
		// the other package win.
		priority(other, 5);
		priority(own, 5);
		assertEquals(own, MyBaiduPushStart.getHighPriorityPackage(context));
		priority(other, 6);
		assertEquals(other, MyBaiduPushStart.getHighPriorityPackage(context));
	}

	/**
	 * Stores 'priority2' in the package's '<pkg>.push_sync' preferences, the value
	 * getHighPriorityPackage compares. Flag 2 is Context.CONTEXT_IGNORE_SECURITY and mode 0 is
	 * MODE_PRIVATE. commit writes at once, before the next lookup.
	 */
	private void priority(String pkg, long priority) throws Exception {
		context.createPackageContext(pkg, 2).getSharedPreferences(pkg + ".push_sync", 0).edit()
				.putLong("priority2", priority).commit();
	}

	@Test
	public void urlEncodeKeepsLettersDigitsAndDash() throws Exception {
		// Letters, digits and '-' pass unchanged. Space, newline and the two UTF-8 bytes of 'é'
		// become uppercase %XX escapes.
		assertEquals("aZ9-%20%0A%C3%A9", Utils.UrlEncode("aZ9- \né".getBytes("UTF-8")));
	}

	@Test
	public void signatureCheckGivesItsOwnResultWithoutSignature() {
		// The Robolectric app carries no signing certificate, yet isSuccess still returns true.
		assertTrue(Utils2.isSuccess(context));
	}
}
