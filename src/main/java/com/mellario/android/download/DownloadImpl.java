/*
 * Runs each download on its own new thread and reports to every registered Handler with the entity
 * as obj: what 0 before the request, 1 after each chunk is written, 2 on success, and 3 after the
 * exception is stored on the entity. The handler list is static and shared by all instances. The
 * running-task count belongs to each instance and is decremented in finally whatever the outcome.
 */
package com.mellario.android.download;

import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.quavoto.matrix.container.common.util.DownloadClient;

/**
 * 在后台线程下载,并把进度发给所有注册的Handler:
 * what 0 开始, 1 进度, 2 成功, 3 失败; obj 为DownloadEntity
 */
public class DownloadImpl implements IDownloadProvider {
	/**
	 * Copy-on-write, so registering or removing a Handler while a notification loop runs does not
	 * disturb that loop.
	 */
	private static final List<Handler> handlers = new CopyOnWriteArrayList<Handler>();
	private final AtomicInteger runningTasks = new AtomicInteger();

	public static void regeditDownloadHandler(Handler handler) {
		if (!handlers.contains(handler)) {
			handlers.add(handler);
		}
	}

	public static void unregeditDownloadHandler(Handler handler) {
		handlers.remove(handler);
	}

	public boolean isTaskEmpty() {
		return runningTasks.get() == 0;
	}

	@Override
	public void startTask(final DownloadEntity<?> entity) {
		// Counted before the thread starts, so isTaskEmpty is already false when startTask
		// returns.
		runningTasks.incrementAndGet();
		new Thread(new Runnable() {
			public void run() {
				try {
					notifyHandlers(0, entity);
					download(entity);
					notifyHandlers(2, entity);
				} catch (Exception e) {
					entity.setException(e);
					notifyHandlers(3, entity);
				} finally {
					runningTasks.decrementAndGet();
				}
			}
		}).start();
	}

	private void download(DownloadEntity<?> entity) throws Exception {
		File dir = new File(entity.getCustomLocation());
		dir.mkdirs();
		DownloadClient client = new DownloadClient(entity.getUrl());
		InputStream in = client.getInputStream();
		FileOutputStream out = new FileOutputStream(new File(dir, entity.getCustomName()));
		try {
			byte[] buf = new byte[1024 * 4];
			int len;
			while ((len = in.read(buf)) > 0) {
				out.write(buf, 0, len);
				entity.downloadedBytes += len;
				// One progress message per read of up to 4096 bytes, so a 1 MB file produces at
				// least 256 messages.
				notifyHandlers(1, entity);
			}
		} finally {
			out.close();
			in.close();
			client.close();
		}
	}

	private static void notifyHandlers(int what, DownloadEntity<?> entity) {
		for (Handler handler : handlers) {
			Message.obtain(handler, what, entity).sendToTarget();
		}
	}
}
