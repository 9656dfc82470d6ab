/*
 * Checks the plug-in load and update cycle against a fresh local ContainerServer per test. The
 * cases are loading the repository, fetching a newer plug-in set description, downloading and
 * marking new plug-ins, and reporting failures and logs. The repository in the files directory
 * holds plugin.description and one folder per plug-in id and version. Progress is seen through the
 * 'plugin_status' preferences, the lines standin.EntrancePlugin logs under its tag, and the
 * requests the server recorded.
 */
package org.quavoto.matrix.container.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.mellario.plugin.api.IPluginUpdateManager;
import com.mellario.plugin.api.bean.EntrancePlugin;
import com.mellario.plugin.api.bean.PluginDescription;
import com.mellario.plugin.api.bean.PluginSetDescription;
import com.mellario.plugin.api.util.Constants;
import com.mellario.plugin.api.util.FeatureRegistryHolder;
import com.mellario.plugin.log.PluginLog;
import com.mellario.plugin.log.PluginLogUtil;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.quavoto.matrix.container.Container;
import org.quavoto.matrix.container.TestUtil;
import org.quavoto.matrix.container.task.PluginLoadTask;
import org.quavoto.matrix.container.task.SingleThreadTask;
import org.robolectric.RobolectricTestRunner;

import standin.ContainerServer;

/** Plug-in load, launch, update and logs, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PluginUpdateTest {
	private static final String TAG = standin.EntrancePlugin.TAG;
	private ContainerServer server;
	private File repo;

	@Before
	public void setUp() throws Exception {
		server = new ContainerServer().start();
		TestUtil.setServer(server.url());
		repo = new File(Container.application.getFilesDir(), "repo");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Every plug-in names standin.EntrancePlugin as main class, so its loading shows in the log.
	 */
	private static String plugin(String id, int version, String url, String md5) {
		return "{\"pluginId\":\"" + id + "\",\"version\":" + version + ",\"url\":\"" + url + "\",\"md5\":\"" + md5
				+ "\",\"mainClass\":\"standin.EntrancePlugin\"}";
	}

	private int localVersion() throws Exception {
		// Reads the version of the stored description. The version changes only when an update is
		// accepted.
		String text = new String(Files.readAllBytes(new File(repo, "plugin.description").toPath()), "UTF-8");
		return new org.json.JSONObject(text).getInt("version");
	}

	@Test
	public void newerDescriptionDownloadsMarksAndLoadsNewPlugins() throws Exception {
		// Loads the local repository before the update check is requested.
		assertEquals(SingleThreadTask.TASK_OK, (int) new PluginLoadTask(null, "load").doSync());
		byte[] entrance = "entrance v2".getBytes("UTF-8");
		byte[] extra = "extra v1".getBytes("UTF-8");
		server.putFile("entrance-2", entrance);
		server.putFile("extra-1", extra);
		// Version 2 lists the entrance plug-in at version 2 and a new API plug-in, 'extra', at
		// version 1.
		server.setDescription("{\"version\":2,\"entranceplugin\":{\"featurename\":\"entrance\",\"method\":\"launch\"},"
				+ "\"plugins\":[" + plugin("entrance", 2, server.url() + "/files/entrance-2", "abc") + "],"
				+ "\"apiPlugins\":[" + plugin("extra", 1, server.url() + "/files/extra-1", "") + "]}");

		IPluginUpdateManager manager = (IPluginUpdateManager) FeatureRegistryHolder.getFeatureRegisry()
				.queryFeature(IPluginUpdateManager.class);
		manager.checkAndUpdatePluginVersion();

		SharedPreferences status = Container.application.getSharedPreferences("plugin_status", 0);
		// Both plug-ins must reach READYSTARTED under the key 'id-version', and the entrance
		// plug-in must log status 3.
		TestUtil.await(() -> "READYSTARTED".equals(status.getString("entrance-2", null))
				&& "READYSTARTED".equals(status.getString("extra-1", null))
				&& TestUtil.logged(TAG, "\"status\":3"));
		// An APK is named by its md5 when one is given ('abc.apk') and by its version otherwise
		// ('extra/1/1.apk').
		assertArrayEquals(entrance, Files.readAllBytes(new File(repo, "entrance/2/abc.apk").toPath()));
		assertArrayEquals(extra, Files.readAllBytes(new File(repo, "extra/1/1.apk").toPath()));
		assertEquals(2, localVersion());
		assertEquals(2, ((PluginSetDescription) FeatureRegistryHolder.getFeatureRegisry()
				.queryFeature(PluginSetDescription.class)).getVersion());
		// The API plug-in is registered as a feature under its id.
		assertTrue(FeatureRegistryHolder.getFeatureRegisry().queryFeature("extra") instanceof standin.EntrancePlugin);
		assertTrue(TestUtil.logged(TAG, "\"status\":1"));
		// split gives three parts once '"point":201' occurs exactly twice in what the server
		// received.
		TestUtil.await(() -> server.received.toString().split("\"point\":201").length == 3);
	}

	@Test
	public void failedDownloadEndsTheCheckAndTheNextCheckUpdates() throws Exception {
		new PluginLoadTask(null, "load").doSync();
		server.setDescription("{\"version\":2,\"entranceplugin\":{\"featurename\":\"entrance\",\"method\":\"launch\"},"
				+ "\"plugins\":[" + plugin("entrance", 2, server.url() + "/files/entrance-2", "") + "]}");
		IPluginUpdateManager manager = (IPluginUpdateManager) FeatureRegistryHolder.getFeatureRegisry()
				.queryFeature(IPluginUpdateManager.class);
		manager.checkAndUpdatePluginVersion();
		TestUtil.await(() -> TestUtil.logged(TAG, PluginLog.DOWNLOADPLGFAILED));
		assertEquals(1, localVersion());

		server.putFile("entrance-2", "entrance v2".getBytes("UTF-8"));
		// Once the file is served, a second check succeeds: the failed check left nothing that
		// blocks a retry.
		manager.checkAndUpdatePluginVersion();
		TestUtil.await(() -> localVersion() == 2);
	}

	@Test
	public void sameVersionOrUnreachableServerKeepsLocalDescription() throws Exception {
		new PluginLoadTask(null, "load").doSync();
		assertEquals(1, localVersion());
		// Loading with the server's own version sends no event.
		assertFalse(server.received.toString().contains("/event"));

		server.stop();
		IPluginUpdateManager manager = (IPluginUpdateManager) FeatureRegistryHolder.getFeatureRegisry()
				.queryFeature(IPluginUpdateManager.class);
		// The failure is logged before the call returns, since the log is checked without waiting.
		manager.checkAndUpdatePluginVersion();
		assertTrue(TestUtil.logged(TAG, PluginLog.GETDESCFILEFAILED));
		assertEquals(1, localVersion());
	}

	@Test
	public void brokenRepositoryOrMissingEntranceIsReported() throws Exception {
		// A directory where the description file belongs makes the load end with TASK_ERROR and
		// send an exception report.
		assertTrue(new File(repo, "plugin.description").mkdirs());
		assertEquals(SingleThreadTask.TASK_ERROR, (int) new PluginLoadTask(null, "load").doSync());
		TestUtil.await(() -> server.received.toString().contains("/exception"));

		server.received.clear();
		// The registered description names an entrance feature, 'missing', that does not exist.
		// Launching it ends in a NullPointerException that the server receives.
		FeatureRegistryHolder.getFeatureRegisry().registerFeature(Constants.PLUGIN_SET_DESCRIPTION,
				new PluginSetDescription(1, new PluginDescription[0], new PluginDescription[0],
						new EntrancePlugin("missing", "launch")));
		PluginLoadTask.lauchEntrance();
		TestUtil.await(() -> server.received.toString().contains("NullPointerException"));
	}

	@Test
	public void logsReachThePluginLogNotify() throws Exception {
		new PluginLoadTask(null, "load").doSync();
		// notifyLogReady passes the added log, with container version 24, to the plug-in's log
		// listener before returning.
		PluginLogUtil.addLog(new PluginLog().setLogType(PluginLog.UPDDESFILESUCCEED));
		PluginLogUtil.notifyLogReady();
		assertTrue(TestUtil.logged(TAG, "\"status\":4"));
		assertTrue(TestUtil.logged(TAG, "\"container_version\":24"));
	}
}
