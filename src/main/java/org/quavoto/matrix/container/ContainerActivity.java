/*
 * Startup screen that starts background tasks and reacts to their results through the OnSingleTask
 * callbacks. Plugin loading and the access check always run; the APK download runs only when an
 * update URL is stored. When plugin loading reports TASK_OK, the entrance plugin is launched. When
 * the access task finishes, with any result, the front cover download starts with the cover URL
 * that task found.
 */
package org.quavoto.matrix.container;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import org.quavoto.matrix.container.manager.DataManager;
import org.quavoto.matrix.container.task.AccessTask;
import org.quavoto.matrix.container.task.DownloadApkTask;
import org.quavoto.matrix.container.task.DownloadFCTask;
import org.quavoto.matrix.container.task.OnSingleTask;
import org.quavoto.matrix.container.task.PluginLoadTask;
import org.quavoto.matrix.container.task.SingleThreadTask;

/**
 * 启动界面:加载插件并启动入口插件,检查封面和新版APK
 */
public class ContainerActivity extends Activity implements OnSingleTask {
	private static final String TASK_PLUGIN_LOAD = "pluginload";
	private static final String TASK_ACCESS = "access";
	/**
	 * Kept in a field because onPostExecute reads its frontCoverUrl once it completes.
	 */
	private AccessTask accessTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new PluginLoadTask(this, TASK_PLUGIN_LOAD).executeWithSingleThread();
		accessTask = new AccessTask(this, TASK_ACCESS);
		accessTask.executeWithSingleThread();
		if (!TextUtils.isEmpty(DataManager.instance().getUpdateApkUrl())) {
			new DownloadApkTask(this, "downloadapk").executeWithSingleThread();
		}
	}

	@Override
	public void onPostExecute(String tag, Integer result) {
		if (TASK_PLUGIN_LOAD.equals(tag) && result == SingleThreadTask.TASK_OK) {
			PluginLoadTask.lauchEntrance();
		} else if (TASK_ACCESS.equals(tag)) {
			new DownloadFCTask(this, "downloadfc").executeWithSingleThread(accessTask.frontCoverUrl);
		}
	}

	@Override
	public void onProgressUpdate(String tag, Integer... values) {
	}

	@Override
	public void onPreExecute(String tag) {
	}

	@Override
	public void onCancelled(String tag, Integer result) {
	}
}
