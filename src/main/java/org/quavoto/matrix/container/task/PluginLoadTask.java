/*
 * Starts the plugin container by copying the bundled "repo" asset directory into app storage, then
 * creating a ContainerApplication, attaching the application's base context to it by reflection
 * and running its onCreate. Any failure is reported through NetManager and becomes TASK_ERROR. The
 * work can run on the task executor or directly through doSync. lauchEntrance later looks up the
 * entrance plugin in the feature registry and calls its configured method.
 */
package org.quavoto.matrix.container.task;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.mellario.plugin.api.bean.PluginSetDescription;
import com.mellario.plugin.api.util.Constants;
import com.mellario.plugin.api.util.FeatureRegistryHolder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

import org.json.JSONObject;
import org.quavoto.matrix.container.Container;
import org.quavoto.matrix.container.ContainerApplication;
import org.quavoto.matrix.container.common.util.FileHelper;
import org.quavoto.matrix.container.manager.NetManager;
import org.quavoto.matrix.container.util.LogUtil;

public class PluginLoadTask extends SingleThreadTask {

	private static final String TAG = "PluginLoadTask";

	public PluginLoadTask(OnSingleTask onSingleTask, String tag) {
		super(onSingleTask, tag);
	}
	
	public Integer doSync(String... params)
	{
		// Runs the work on the calling thread and then delivers the result itself. The base
		// onPostExecute drops the listener afterwards, so the listener is told once.
		Integer ret = doInSingleBackground(params);
		onPostExecute(ret);
		return ret;
	}

	@Override
	protected Integer doInSingleBackground(String... params) {
		Constants.DEBUG = true;
		try {			
			Log.d(TAG,"pluginload: get version");
			// Both versions are only logged; the copy below runs whatever their values are.
			int aVer = getAssetsPluginVer();
			int dVer = getDataPluginVer();
			Log.d(TAG, "pluginload: assets ver:"+aVer+" data ver:"+dVer);

			FileHelper.copyDirAssetsToData(Container.application, "repo", "repo");

			Log.d(TAG,"pluginload: copy ok");

			// attach the base context to a fresh ContainerApplication via reflection and start it
			Method attach = Application.class.getDeclaredMethod("attach", Context.class);
			// attach is not public on Application, so access is opened before invoking it.
			// onCreate is then called by hand because this object was made with new rather than by
			// the system.
			attach.setAccessible(true);
			ContainerApplication containerApp = new ContainerApplication();
			attach.invoke(containerApp, Container.application);					
			containerApp.onCreate();
			Log.d(TAG,"pluginload: load ok");
		} catch (Exception e) {
			LogUtil.debug(TAG, "启动失败");
			NetManager.instance().reportException(e);
			return TASK_ERROR;
		}

		return TASK_OK;
	}
	@Override
	public void onPostExecute(Integer result) {
		super.onPostExecute(result);
	}
	
	/**
	 * Reads the whole asset with line breaks dropped, parses it as JSON and returns its "version";
	 * it gives -1 when the file or the value cannot be read.
	 */
	private int getAssetsPluginVer() {
		try {
			InputStream in = Container.application.getAssets().open(
					"repo/plugin.description");
			StringBuilder build = new StringBuilder();
			BufferedReader reader = new BufferedReader(
					new InputStreamReader(in));
			String line = reader.readLine();
			while (line != null) {
				build.append(line);
				line = reader.readLine();
			}
			reader.close();
			in.close();
			JSONObject info = new JSONObject(build.toString());
			return info.getInt("version");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * Works like the asset reader but on the copied file, and a missing or empty file also gives
	 * -1.
	 */
	private int getDataPluginVer() {
		int ver = -1;
		try {
			File dir = new File(Container.application.getFilesDir(), "repo");
			File local = new File(dir, "plugin.description");
			if (local.exists() && local.length()!=0) {
				FileInputStream in = new FileInputStream(local);
				StringBuilder build = new StringBuilder();
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(in));
				String line = reader.readLine();
				while (line != null) {
					build.append(line);
					line = reader.readLine();
				}
				reader.close();
				in.close();
				JSONObject info = new JSONObject(build.toString());
				return info.getInt("version");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ver;
	}

	public static void lauchEntrance() {
		try {
			PluginSetDescription plugins = (PluginSetDescription) FeatureRegistryHolder.getFeatureRegisry().queryFeature(PluginSetDescription.class);
			Object mainEntrance = FeatureRegistryHolder.getFeatureRegisry().queryFeature(plugins.getEntranceplugin().getFeaturename());
			String methodName = plugins.getEntranceplugin().getMethod();
			// getDeclaredMethod finds only a no-argument method declared on the object's own
			// class, not an inherited one.
			Method m = mainEntrance.getClass().getDeclaredMethod(methodName);
			m.invoke(mainEntrance);
			LogUtil.debug(TAG, "lauchEntrance"+System.currentTimeMillis());
		} catch (Exception e) {
			try {
				System.out.println(TAG+"启动异常");
				NetManager.instance().reportException(e);
			} catch (Exception er) {
				Log.e(TAG, "---------lauchEntrance------- error = " + er);
			}
		}
	}
	
}
