/*
 * Lets tests wait on the app's asynchronous work under Robolectric. Conditions are polled while
 * queued main-looper work is run, and a task's result is caught by a listener and waited for the
 * same way.
 */
package org.quavoto.matrix.container;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.function.Function;

import org.quavoto.matrix.container.manager.DataManager;
import org.quavoto.matrix.container.task.OnSingleTask;
import org.quavoto.matrix.container.task.SingleThreadTask;
import org.robolectric.shadows.ShadowLog;

public class TestUtil {

	/** Runs the main looper until the condition holds (10 s at most). */
	public static void await(Callable<Boolean> condition) throws Exception {
		// The condition is checked first, so one that already holds returns without idling. Each
		// round runs pending main-looper work, then sleeps 20 ms so other threads can progress.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) fail("condition not met in time");
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	public static boolean logged(String tag, String text) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.contains(text)) return true;
		}
		return false;
	}

	public static void setServer(String url) {
		// commit stores the address before the caller goes on, so the next request the app makes
		// already uses it.
		Container.application.getSharedPreferences(DataManager.PREFERENCES, 0).edit()
				.putString(DataManager.SERVER_URL, url).commit();
	}

	/** Executes the task that make builds the way the app does and waits for its result. */
	public static Integer run(Function<OnSingleTask, SingleThreadTask> make, String... params) throws Exception {
		Result result = new Result();
		// Waits until the task reports through onPostExecute or onCancelled. A task that reports
		// neither makes await fail after 10 s.
		make.apply(result).executeWithSingleThread(params);
		await(() -> result.value != null);
		return result.value;
	}

	private static class Result implements OnSingleTask {
		/**
		 * Volatile because the callbacks may set it on a thread other than the waiting test's.
		 */
		volatile Integer value;

		public void onProgressUpdate(String tag, Integer... values) {
		}

		public void onPreExecute(String tag) {
		}

		public void onCancelled(String tag, Integer result) {
			value = result;
		}

		public void onPostExecute(String tag, Integer result) {
			value = result;
		}
	}
}
