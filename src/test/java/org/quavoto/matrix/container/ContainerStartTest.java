/*
 * Runs the whole start-up against a local ContainerServer. The application must be Container, and
 * ContainerActivity runs until the entrance plug-in logs its launch. Version 1 of the entrance APK
 * must then be in the repository, and the server must have received a descVer 1 description
 * request.
 */
package org.quavoto.matrix.container;

import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import standin.ContainerServer;
import standin.EntrancePlugin;

/** Starts the app as Android does, with the server stand-in; the README's start command runs it. */
@RunWith(RobolectricTestRunner.class)
public class ContainerStartTest {

	@Test
	public void startLoadsPluginsAndLaunchesEntrance() throws Exception {
		// Echoes Android log output to stdout. It is reset in finally so later tests stay quiet.
		ShadowLog.stream = System.out;
		ContainerServer server = new ContainerServer().start();
		try {
			assertTrue(RuntimeEnvironment.getApplication() instanceof Container);
			TestUtil.setServer(server.url());
			Robolectric.buildActivity(ContainerActivity.class).setup();
			TestUtil.await(() -> TestUtil.logged(EntrancePlugin.TAG, "entrance plug-in launched"));
			assertTrue(new File(Container.application.getFilesDir(), "repo/entrance/1/1.apk").isFile());
			assertTrue(server.received.contains("/plugin {\"descVer\":1}"));
		} finally {
			ShadowLog.stream = null;
			server.stop();
		}
	}
}
