/*
 * Runs DownloadApkTask and DownloadFCTask against files served by a local ContainerServer. setUp
 * serves 10000 random bytes as the APK, stores its URL in the app preferences, mounts external
 * storage and reports 1 MiB free. Each test runs a task through TestUtil.run, then checks the
 * result code and the files and preferences the task leaves.
 */
package org.quavoto.matrix.container.task;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.quavoto.matrix.container.Container;
import org.quavoto.matrix.container.TestUtil;
import org.quavoto.matrix.container.manager.DataManager;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import standin.ContainerServer;

/** The new APK and the front cover, downloaded from a local HTTP server. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTasksTest {
	private ContainerServer server;
	private SharedPreferences settings;
	private final byte[] apk = new byte[10000];

	@Before
	public void setUp() throws Exception {
		server = new ContainerServer().start();
		// Seed 1 gives the same APK bytes on every run.
		new Random(1).nextBytes(apk);
		server.putFile("app.apk", apk);
		settings = Container.application.getSharedPreferences(DataManager.PREFERENCES, 0);
		settings.edit().putString(DataManager.UPDATE_APK_URL, server.url() + "/files/app.apk").commit();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		setFreeBytes(1024 * 1024);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private void setFreeBytes(int bytes) {
		// Counts whole 4096-byte blocks: 1024*1024 bytes give 256 blocks and 4096 give one.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), bytes / 4096, bytes / 4096, bytes / 4096);
	}

	private Integer runApkTask() throws Exception {
		return TestUtil.run(listener -> new DownloadApkTask(listener, "apk"));
	}

	@Test
	public void downloadsApkAsReadyApk() throws Exception {
		assertEquals(SingleThreadTask.TASK_OK, (int) runApkTask());
		// The whole file lands at Container.TEMP_APK, which is then recorded as the ready APK.
		assertArrayEquals(apk, Files.readAllBytes(new File(Container.TEMP_APK).toPath()));
		assertEquals(Container.TEMP_APK, DataManager.instance().getReadyNewApk());
	}

	@Test
	public void continuesPartialApk() throws Exception {
		// APK_PATH must exist before the partial file can be written. The first 3000 of the 10000
		// bytes are left there, and the task must end with the full file.
		new File(Container.APK_PATH).mkdirs();
		FileOutputStream out = new FileOutputStream(Container.TEMP_APK);
		out.write(apk, 0, 3000);
		out.close();
		assertEquals(SingleThreadTask.TASK_OK, (int) runApkTask());
		assertArrayEquals(apk, Files.readAllBytes(new File(Container.TEMP_APK).toPath()));
	}

	@Test
	public void apkErrorsAndSystemDownloadPolicy() throws Exception {
		// With a single free block the task reports TASK_ERROR_SDCARD.
		setFreeBytes(4096);
		assertEquals(DownloadApkTask.TASK_ERROR_SDCARD, (int) runApkTask());

		setFreeBytes(1024 * 1024);
		// Update policy 1 ends the task as cancelled and stores a download id.
		settings.edit().putInt(DataManager.UPDATE_POLICY, 1).commit();
		assertEquals(SingleThreadTask.TASK_CANCELLED, (int) runApkTask());
		assertTrue(DataManager.instance().getApkDownloadId() > -1);

		// With the server stopped the task reports TASK_ERROR_NET.
		server.stop();
		assertEquals(DownloadApkTask.TASK_ERROR_NET, (int) runApkTask());
	}

	@Test
	public void frontCoverIsStoredRefusedSkippedAndDeleted() throws Exception {
		File cover = new File(Container.application.getDir("container", Context.MODE_PRIVATE), "_container_frontcover_");
		// Exactly 500 KiB is accepted. One byte more is refused with TASK_ERROR, and the stored
		// URL stays as it was.
		byte[] image = new byte[1024 * 500];
		server.putFile("cover", image);
		server.putFile("large", new byte[1024 * 500 + 1]);
		String url = server.url() + "/files/cover";

		assertEquals(SingleThreadTask.TASK_OK, (int) TestUtil.run(listener -> new DownloadFCTask(listener, "fc"), url));
		assertEquals(image.length, cover.length());
		assertEquals(url, DataManager.instance().getFrontCoverURL());

		assertEquals(SingleThreadTask.TASK_ERROR,
				(int) TestUtil.run(listener -> new DownloadFCTask(listener, "fc"), server.url() + "/files/large"));
		assertEquals(url, DataManager.instance().getFrontCoverURL());

		server.stop();
		// The stored URL succeeds even with the server down, so a cover already kept for that URL
		// is not fetched again.
		assertEquals(SingleThreadTask.TASK_OK, (int) TestUtil.run(listener -> new DownloadFCTask(listener, "fc"), url));
		// An empty URL deletes the stored cover and clears the stored URL.
		assertEquals(SingleThreadTask.TASK_OK, (int) TestUtil.run(listener -> new DownloadFCTask(listener, "fc"), ""));
		assertFalse(cover.exists());
		assertEquals("", DataManager.instance().getFrontCoverURL());
	}
}
