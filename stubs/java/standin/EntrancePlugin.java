/*
 * Stand-in for the real entrance plug-in, which can't be had: its entrance method logs that it
 * was launched, and as the app's PluginLogNotify it logs the container logs it receives.
 */
package standin;

import android.util.Log;

import com.mellario.plugin.api.log.PluginLogNotify;

import java.util.List;

public class EntrancePlugin implements PluginLogNotify {
	public static final String TAG = "EntrancePlugin";

	public void launch() {
		Log.i(TAG, "entrance plug-in launched");
	}

	@Override
	public void onLogReady(List<String> logs) {
		for (String log : logs) {
			Log.i(TAG, "container log: " + log);
		}
	}
}
