/*
 * A task with no background work: it always returns TASK_OK, so its listener sees only the start
 * and finish callbacks.
 */
package org.quavoto.matrix.container.task;

import android.annotation.TargetApi;
import android.os.Build;

public class AccessTask extends SingleThreadTask{
	public String frontCoverUrl=null;
	public AccessTask(OnSingleTask onSingleTask, String tag) {
		super(onSingleTask, tag);
	}
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	@Override
	protected Integer doInSingleBackground(String... params) {
		return TASK_OK;
	}
}
