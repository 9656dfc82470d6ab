/*
 * Checks a remote plugin-set description against the local one, downloads the plugin APKs whose id
 * and version differ, and finalizes local plugin info once every download has finished.
 * checkAndUpdatePluginVersion fetches the remote description, diffs both plugin lists with
 * comparePlugin, and hands the result to the two updatePlugin overloads. Download progress reaches
 * downloadTaskMap through a main-looper Handler. A background polling thread reads that same map
 * and acts when all entries are downloaded or one has failed. The handler must be registered
 * before any task starts, and it is unregistered only when polling ends.
 */
package org.quavoto.matrix.container.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.mellario.android.download.DownloadEntity;
import com.mellario.android.download.DownloadImpl;
import com.mellario.android.download.IDownloadProvider;
import com.mellario.plugin.api.IPluginLocalInfoHandler;
import com.mellario.plugin.api.IPluginStatusManager;
import com.mellario.plugin.api.IPluginUpdateManager;
import com.mellario.plugin.api.bean.PluginDescription;
import com.mellario.plugin.api.bean.PluginSetDescription;
import com.mellario.plugin.api.util.Constants;
import com.mellario.plugin.api.util.FeatureRegistryHolder;
import com.mellario.plugin.api.util.PluginStatus;
import com.mellario.plugin.api.util.PluginUtil;
import com.mellario.plugin.dynamic.DynamicPluginsLoader;
import com.mellario.plugin.impl.PluginDownloadListener;
import com.mellario.plugin.impl.PluginSetBuilder;
import com.mellario.plugin.log.PluginLog;
import com.mellario.plugin.log.PluginLogUtil;
import com.tk.mpchat.util.ActiveLogUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.json.JSONObject;
import org.quavoto.matrix.container.common.util.FileHelper;
import org.quavoto.matrix.container.manager.NetManager;
import org.quavoto.matrix.container.msg.PluginRequest;
import org.quavoto.matrix.container.msg.PluginResponse;

public class TKPluginUpdateManagerImpl implements IPluginUpdateManager {
	private static final String TAG = TKPluginUpdateManagerImpl.class.getName();
	private final IPluginLocalInfoHandler pluginLocalInfoHandler;
	private final IDownloadProvider downloadProvider;
	private final IPluginStatusManager pluginStatusManager;
	/**
	 * Holds the constructor's PluginDownloadListener cast to DynamicPluginsLoader; it receives the
	 * list of plugins being updated and the final success callback.
	 */
	private final DynamicPluginsLoader pluginDownloadListener;
	/**
	 * Set through setDescriptionFileUrl and read only by getRemotePluginDescription_bk.
	 */
	private String descriptionFileUrl;
	/**
	 * Keyed by DownloadEntity id. The calling thread writes it, the main-thread handler updates it
	 * and the polling thread reads and clears it, so it must stay a concurrent map.
	 */
	private final ConcurrentMap<String, DownloadPluginInfo> downloadTaskMap = new ConcurrentHashMap<String, DownloadPluginInfo>();

	/**
	 * Runs on the main looper; msg.obj is cast to DownloadEntity, and msg.what selects start (0),
	 * progress (1), success (2) or failure (3), going by the log text in each case.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper()) {
		public void handleMessage(Message msg) {
			DownloadEntity entity = (DownloadEntity) msg.obj;
			switch (msg.what) {
			case 0:
				Log.d(TAG, "开始下载");
				// The entity may belong to another download, so get can return null; sendLog then
				// does nothing.
				sendLog(200, downloadTaskMap.get(entity.getId()));
				break;
			case 1:
				Log.d(TAG, String.format("正在下载。已经下载了%s", entity.downloadedBytes));
				break;
			case 2:
				Log.i(TAG, String.format("下载成功。下载的信息为 %s",
						entity.toString()));
				// Marking the record downloaded is what lets the polling thread count this task as
				// done.
				DownloadPluginInfo d = downloadTaskMap.get(entity.getId());
				if (d != null) {
					d.setDownloaded(true);
					downloadTaskMap.put(entity.getId(), d);

					// 如果下载成功，设置状态为下载完成
					pluginStatusManager.setPluginStatus(d.getPluginId(),
							d.getVersion(),
							PluginStatus.DOWNLOADED);
					sendLog(201, d);
				} else {
					Log.w(TAG, "找不到对应的DownloadPluginInfo，可能是adownload的其他模块下载成功返回");
				}
				break;
			case 3:
				Log.e(TAG, String.format("下载失败。失败的信息为%s",entity.getException()));
				PluginLogUtil.addLog(
						new PluginLog()
								.setLogType(PluginLog.PLUGINCONTAINERERROR)
								.setErrorMessage(entity.getException().getMessage())
								.setDefinedExceptionMessage(PluginLog.DOWNLOADPLGFAILED));
				DownloadPluginInfo failed = downloadTaskMap.get(entity.getId());
				if (failed != null) {
					// The failed flag is what makes the polling thread stop this round.
					failed.setFailed(true);
				}
				sendLog(202, failed);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Throws ClassCastException at construction if the listener is not a DynamicPluginsLoader.
	 */
	public TKPluginUpdateManagerImpl(IPluginLocalInfoHandler pluginLocalInfoHandler,
			IDownloadProvider downloadProvider,
			IPluginStatusManager pluginStatusManager,
			PluginDownloadListener pluginDownloadListener) {
		this.pluginLocalInfoHandler = pluginLocalInfoHandler;
		this.downloadProvider = downloadProvider;
		this.pluginStatusManager = pluginStatusManager;
		this.pluginDownloadListener = (DynamicPluginsLoader) pluginDownloadListener;
	}

	/**
	 * Flow: skip if downloads are pending, load the local and remote descriptions, diff them only
	 * when the remote set is newer or no local set exists, then start downloads; does nothing if
	 * the remote fetch returns null.
	 */
	@Override
	public void checkAndUpdatePluginVersion() {
		Log.i(TAG, "开始检查插件版本。");

		// 如果没有下载器或还有未完成的下载任务，说明已经有在下载，直接返回
		DownloadImpl downloadImpl = (DownloadImpl) downloadProvider;
		// Pending tasks mean a previous round is still downloading, so a second overlapping round
		// is not started. downloadProvider must be a DownloadImpl or the cast fails.
		if (downloadImpl == null || !downloadImpl.isTaskEmpty()) {
			Log.d(TAG, "checkAndUpdatePluginVersion already running.");
			return;
		}
		// 获取本地插件描述
		PluginSetDescription localPlugins = pluginLocalInfoHandler
				.getLocalPluginsInfo();
		// 获取远程插件描述
		PluginSetDescription remotePlugins = getRemotePluginDescription();

		// 判断远程和本地插件描述是否存在
		if (remotePlugins != null) {
			// Only a strictly greater remote set version triggers a diff; for example, remote 5
			// against local 5 only logs that plugins are current.
			if (localPlugins != null) {
				// 比较插件描述的版本号。
				if (remotePlugins.getVersion() > localPlugins.getVersion()) {
					// 如果远程版本号比本地版本号大，开始比较插件版本并下载
					Log.i(TAG, "发现新的插件版本。");
					PluginDescription[] newPlugins = comparePlugin(
							remotePlugins.getPlugins(),
							localPlugins.getPlugins());
					PluginDescription[] newApiPlugins = comparePlugin(
							remotePlugins.getApiPlugins(),
							localPlugins.getApiPlugins());
					updatePlugin(newPlugins, newApiPlugins);
				} else {
					Log.i(TAG, "当前插件版本为最新。");
				}
			} else {
				// With no local description, comparePlugin returns every remote plugin and API
				// plugin unchanged.
				PluginDescription[] newPlugins = comparePlugin(
						remotePlugins.getPlugins(), null);
				PluginDescription[] newApiPlugins = comparePlugin(
						remotePlugins.getApiPlugins(), null);
				updatePlugin(newPlugins, newApiPlugins);
			}
		} else {
			Log.e(TAG, "获取远程插件描述失败，停止检查插件更新");
		}

	}

	/**
	 * Merges both arrays, gives the merged list to the loader even when empty, and starts
	 * downloads only if it has entries; for example, 2 plugins plus 1 API plugin start 3
	 * downloads.
	 */
	private void updatePlugin(PluginDescription[] newPlugins,
			PluginDescription[] newApiPlugins) {
		ArrayList<PluginDescription> list = new ArrayList<PluginDescription>(
				Arrays.asList(newPlugins));
		list.addAll(Arrays.asList(newApiPlugins));
		pluginDownloadListener.setDynamicPluginList(list);

		PluginDescription[] allnewPlugins = new PluginDescription[list.size()];
		list.toArray(allnewPlugins);
		Log.i(TAG,
				String.format("当前的插件版本中有%s个更新", allnewPlugins.length));
		if (allnewPlugins.length > 0) {
			// 如果有新的插件版本，开始下载，进入downloadListener等下载完
			updatePlugin(allnewPlugins);
		}
	}

	/**
	 * Returns remote entries with no local entry of the same id and exactly the same version, so a
	 * lower remote version also counts as new. Example: remote {a v3, b v2} against local {a v3, b
	 * v1} gives [b v2]. A null or empty remote array gives an empty result; a null or empty local
	 * array gives all remote entries.
	 */
	private PluginDescription[] comparePlugin(
			PluginDescription[] remotePlugins,
			PluginDescription[] localPlugins) {
		Log.i(TAG, "开始比较插件版本");

		List<PluginDescription> newPlugins = new ArrayList<PluginDescription>();

		if (null == remotePlugins || remotePlugins.length == 0) {
			Log.d(TAG, "作比较的远程插件为空");

		} else if (null == localPlugins || localPlugins.length == 0) {
			Log.d(TAG, "作比较的本地插件为空");
			for (PluginDescription remotePlugin : remotePlugins) {
				newPlugins.add(remotePlugin);
			}
		} else {
			boolean hasplugin;
			for (PluginDescription remotePlugin : remotePlugins) {
				hasplugin = false;
				for (PluginDescription localPlugin : localPlugins) {
					if (localPlugin.getPluginId().equals(
							remotePlugin.getPluginId())
							&& localPlugin.getVersion() == remotePlugin
									.getVersion()) {
						hasplugin = true;
						break;
					}
				}
				if (!hasplugin) {
					newPlugins.add(remotePlugin);
				}
			}
		}
		PluginDescription[] rets = new PluginDescription[newPlugins.size()];
		newPlugins.toArray(rets);
		return rets;
	}

	/**
	 * The null check lets the handler pass lookups that found nothing; the version is sent as a
	 * string.
	 */
	private void sendLog(int point, DownloadPluginInfo d){
		if (d != null) {
			ActiveLogUtil.getInstance().req(
					point, d.getPluginId(), "" + d.getVersion());
		}
	}

	/**
	 * Registers the handler before starting any task so no event is missed. Each plugin is saved
	 * as <repo>/<id>/<version>/<md5>.apk, or as 1.apk when md5 is empty. A polling thread is then
	 * started.
	 */
	private void updatePlugin(PluginDescription[] plugins) {
		DownloadImpl downloadImpl = (DownloadImpl) downloadProvider;
		DownloadImpl.regeditDownloadHandler(handler);

		for (PluginDescription p : plugins) {
			Log.i(TAG, String.format("开始下载最新插件%s,版本号为%s", p.getPluginId(),
					p.getVersion()));

			DownloadEntity<String> entity = new DownloadEntity<String>(
					p.getUrl());
			String downloadPath = PluginUtil.getPluginRepoPath()
					+ File.separator + p.getPluginId() + File.separator
					+ p.getVersion();
			String fileName;
			if (TextUtils.isEmpty(p.getMd5())) {
				fileName = "1.apk";
			} else {
				fileName = p.getMd5() + ".apk";
			}
			Log.i(TAG,
					String.format("下载路径为：%s,下载的文件名为%s", downloadPath, fileName));

			// 存放路径
			entity.setCustomLocation(downloadPath);
			entity.setCustomName(fileName);

			DownloadPluginInfo downloadPluginInfo = new DownloadPluginInfo(
					p.getPluginId(), p.getVersion());
			// The record is stored before startTask so the handler finds it on the first event.
			downloadTaskMap.put(entity.getId(), downloadPluginInfo);

			downloadImpl.startTask(entity);
		}
		// Polls the map once a second until every task is downloaded or a failure is seen.
		Thread thread = new Thread(new Runnable() {
			public void run() {
				Log.i(TAG, "开始检查插件是否下载完成");

				do {
					boolean succeed = true;
					boolean failed = false;
					Iterator<Entry<String, DownloadPluginInfo>> iterator = downloadTaskMap
							.entrySet().iterator();
					while (iterator.hasNext()) {
						Entry<String, DownloadPluginInfo> entry = iterator
								.next();
						// Stops at the first entry that is not yet downloaded, so failed reflects
						// only that entry.
						if (!entry.getValue().isDownloaded()) {
							succeed = false;
							failed = entry.getValue().isFailed();
							break;
						}
					}
					// Also true when the map is empty.
					if (succeed) {
						Log.i(TAG, "所有插件下载完成");

						// 通知PluginContainer插件下载好了
						PluginLogUtil.addLog(new PluginLog()
								.setLogType(PluginLog.DOWNLOADPLGSUCCEED));
						// Local info and statuses are updated while the map still holds the
						// entries; clearing first would leave updateNewPluginStatus nothing to
						// mark.
						pluginLocalInfoHandler.updateLocalPluginInfo();
						// 更新要下载的插件的状态
						updateNewPluginStatus();
						downloadTaskMap.clear();

						pluginDownloadListener.onDownloadSucceed();
						PluginLogUtil.notifyLogReady();
						Log.i(TAG, "插件更新检查完毕！");
						DownloadImpl.unregeditDownloadHandler(handler);
						break;
					}
					// A failure drops every record, so the next checkAndUpdatePluginVersion diffs
					// and downloads again.
					if (failed) {
						// 有插件下载失败，结束本次检查，下次检查时重新下载
						downloadTaskMap.clear();
						DownloadImpl.unregeditDownloadHandler(handler);
						PluginLogUtil.notifyLogReady();
						break;
					}
					// An interrupt is ignored and polling simply continues.
					try {
						Thread.sleep(1 * 1000);
					} catch (InterruptedException e) {
					}
				} while (true);
			}
		});
		thread.start();

	}

	/**
	 * Per-task record: isDownloaded starts false and is set by the handler's success case, and
	 * failed is set by its failure case.
	 */
	private class DownloadPluginInfo {
		private final String pluginId;
		private final Integer version;
		private Boolean isDownloaded;
		private boolean failed;

		public DownloadPluginInfo(String pluginId, Integer version) {
			this.pluginId = pluginId;
			this.version = version;
			this.isDownloaded = false;
		}

		public Boolean isDownloaded() {
			return isDownloaded;
		}

		public void setDownloaded(Boolean isDownloaded) {
			this.isDownloaded = isDownloaded;
		}

		public boolean isFailed() {
			return failed;
		}

		public void setFailed(boolean failed) {
			this.failed = failed;
		}

		public String getPluginId() {
			return pluginId;
		}

		public Integer getVersion() {
			return version;
		}
	}

	/**
	 * Reads the whole response from descriptionFileUrl in 4 KB chunks with a 15-second connect
	 * timeout, decodes it as UTF-8 JSON and builds the set. On success it logs the set version and
	 * caches the raw bytes. Returns null when the URL is null or any step throws.
	 */
	private PluginSetDescription getRemotePluginDescription_bk() {
		PluginSetDescription pluginsSet = null;
		try {
			if (descriptionFileUrl != null) {

				URL url = new URL(descriptionFileUrl);
				HttpURLConnection conn = (HttpURLConnection) url
						.openConnection();
				conn.setConnectTimeout(15000);
				InputStream ins = conn.getInputStream();
				ByteArrayOutputStream bos = new ByteArrayOutputStream(32 * 1024);
				byte[] buf = new byte[1024 * 4];
				int l;

				while ((l = ins.read(buf, 0, buf.length)) != -1) {
					bos.write(buf, 0, l);
				}
				bos.close();
				ins.close();
				conn.disconnect();
				byte[] bytes = bos.toByteArray();
				String str = new String(bytes, "UTF-8");
				JSONObject json = new JSONObject(str);
				pluginsSet = PluginSetBuilder
						.buildPluginSetDescription(json);
				if (pluginsSet != null) {
					PluginLogUtil.addLog(new PluginLog().setLogType(
							PluginLog.GETDESCFILESUCCEED)
							.setAppPluginUpdateVersion(
									pluginsSet.getVersion()));
					PluginLogUtil.notifyLogReady();
					this.writeToLocalFile(bytes);
				}
			} else {
				Log.e(TAG, "请注意,插件描述文件的url为空");
			}
		} catch (Exception e) {
			Log.e(TAG, "获取远程插件描述文件异常. Message为 "+ e);
			PluginLogUtil.addLog(new PluginLog()
					.setLogType(PluginLog.PLUGINCONTAINERERROR)
					.setErrorMessage(e.getMessage())
					.setDefinedExceptionMessage(PluginLog.GETDESCFILEFAILED));
			PluginLogUtil.notifyLogReady();
		}
		return pluginsSet;
	}

	/**
	 * Sends a PluginRequest carrying the version of the description registered in the feature
	 * registry, and sends nothing if none is registered. The response is used only if the code is
	 * 200 and the description is non-empty. It is parsed, logged and cached locally; any other
	 * outcome, including an exception, returns null.
	 */
	private PluginSetDescription getRemotePluginDescription() {
		PluginSetDescription pluginsSet = null;
		try {
			PluginResponse resp = null;
			PluginRequest req = new PluginRequest();
			PluginSetDescription localPlugins = (PluginSetDescription) FeatureRegistryHolder
					.getFeatureRegisry().queryFeature(PluginSetDescription.class);
			if (localPlugins != null) {
				req.setDescVer(localPlugins.getVersion());
				resp = NetManager.instance().request(req);

				if (null != resp && resp.getRespCode() == 200
						&& null != resp.getDescription()
						&& resp.getDescription().length() != 0) {

					JSONObject json = new JSONObject(resp.getDescription());
					pluginsSet = PluginSetBuilder
							.buildPluginSetDescription(json);
					if (pluginsSet != null) {
						PluginLogUtil.addLog(new PluginLog().setLogType(
								PluginLog.GETDESCFILESUCCEED)
								.setAppPluginUpdateVersion(
										pluginsSet.getVersion()));
						PluginLogUtil.notifyLogReady();
						// Caches the description text exactly as received, encoded as UTF-8 bytes.
						this.writeToLocalFile(resp.getDescription().getBytes(
								"utf-8"));
					}
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "获取远程插件描述文件异常. Message为 "+ e);
			PluginLogUtil.addLog(new PluginLog()
					.setLogType(PluginLog.PLUGINCONTAINERERROR)
					.setErrorMessage(e.getMessage())
					.setDefinedExceptionMessage(PluginLog.GETDESCFILEFAILED));
			PluginLogUtil.notifyLogReady();
		}
		return pluginsSet;
	}

	/**
	 * Replaces <filesDir>/repo/tempPlugin.description with the given bytes, creating repo if
	 * needed. On a write error it closes the stream and deletes the partial file, so no truncated
	 * copy remains.
	 */
	private void writeToLocalFile(byte[] bytes) {
		Context androidContext = (Context) FeatureRegistryHolder
				.getFeatureRegisry().queryFeature(Constants.ANDROID_CONTEXT);
		File repo = new File(androidContext.getFilesDir(), "repo");
		File oldFile = new File(repo, "tempPlugin.description");
		oldFile.delete();
		repo.mkdir();
		File tmp = new File(repo, "tempPlugin.description");
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(tmp);
			fos.write(bytes);
			fos.close();
		} catch (Exception e) {
			FileHelper.close(fos);
			tmp.delete();
		}
	}

	@Override
	public void setDescriptionFileUrl(String descriptionFileUrl) {
		this.descriptionFileUrl = descriptionFileUrl;
	}

	/**
	 * Marks every plugin and version still in downloadTaskMap as READYSTARTED; it must run before
	 * the map is cleared.
	 */
	private void updateNewPluginStatus() {
		Iterator<Entry<String, DownloadPluginInfo>> iterator = this.downloadTaskMap
				.entrySet().iterator();
		while (iterator.hasNext()) {
			Entry<String, DownloadPluginInfo> entry = iterator.next();
			pluginStatusManager.setPluginStatus(entry.getValue().getPluginId(),
					entry.getValue().getVersion(), PluginStatus.READYSTARTED);

			Log.i(TAG, String.format("设置插件%s-%s的Status为%s", entry.getValue()
					.getPluginId(), entry.getValue().getVersion(),
					PluginStatus.READYSTARTED));
		}
	}
}
