/*
 * Downloads the update APK whose URL, policy and state are kept in DataManager, either itself into
 * Container.TEMP_APK or, with policy 1, through the system DownloadManager. A partial temp file is
 * resumed by appending to it from a stream the DownloadClient opens at that offset, and a finished
 * file is recorded with setReadyNewApk. Progress goes out as whole percentages through the
 * SingleThreadTask callbacks, and the result is TASK_OK, TASK_CANCELLED or one of the error codes
 * declared here.
 */
package org.quavoto.matrix.container.task;

import android.annotation.TargetApi;
import android.app.DownloadManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.cyravia.zhiye.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.quavoto.matrix.container.Container;
import org.quavoto.matrix.container.common.util.DownloadClient;
import org.quavoto.matrix.container.common.util.FileHelper;
import org.quavoto.matrix.container.manager.DataManager;

public class DownloadApkTask extends SingleThreadTask {
	
	/**
	 * These are positive, so they never clash with the negative TASK_ codes of the base class.
	 */
	public static final int TASK_ERROR_NET = 1;
	public static final int TASK_ERROR_SDCARD = 2;
	
	/**
	 * This is shared by every instance and filled once from a WebView; it stays null if no
	 * instance was ever built on the main thread.
	 */
	public static String userAgent=null;
	
	private static final String TAG = "DownloadApkTask";
	
	public DownloadApkTask(OnSingleTask onSingleTask, String tag)
	{
		super(onSingleTask, tag);
		// A WebView may only be created on the main thread, so off it the agent is left unset and
		// null is passed to DownloadClient.
		if (userAgent==null && Looper.myLooper() == Looper.getMainLooper())
		{
			WebView webview = new WebView(Container.application);
			webview.layout(0, 0, 0, 0);
			final WebSettings settings = webview.getSettings();
			userAgent=settings.getUserAgentString();
			Log.d(TAG, "UserAgent:"+userAgent);
		}
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	protected Integer doInSingleBackground(String... params) {
		Log.d(TAG,"start DownloadApk ...");
		String url = DataManager.instance().getUpdateApkUrl();
		String apkfile = DataManager.instance().getReadyNewApk();
		int policy = DataManager.instance().getUpdatePolicy();
		String tips = DataManager.instance().getUpdateTips();
		Log.d(TAG,"url:"+url);
		Log.d(TAG,"apkfile:"+apkfile);
		Log.d(TAG,"policy:"+policy);
		Log.d(TAG,"tips:"+tips);
		// A recorded ready APK is discarded together with the temp file, so this download starts
		// from zero instead of resuming.
		if (apkfile!=null && apkfile.length()>0)
		{
			File fApkfile = new File(Container.TEMP_APK);
			fApkfile.delete();
			DataManager.instance().setReadyNewApk("");
		}
		DownloadClient down = null;
		FileOutputStream out = null;
		InputStream in = null;
		try{
			down = new DownloadClient(url,userAgent);
			long fileSize = down.getFileSize();
			if (fileSize<=0) return TASK_ERROR_NET;
			// Free space must be at least twice the file size, e.g. 40 MB for a 20 MB APK.
			if (!FileHelper.IsCanUseSdCard() || FileHelper.getSDAvailaleSize() < fileSize*2) return TASK_ERROR_SDCARD;
			Log.d(TAG,"fileSize:"+fileSize);
			long tempSize=0;
			File fAppPath = new File(Container.APK_PATH);
			if (!fAppPath.exists()) fAppPath.mkdirs();
			File fFile = new File(Container.TEMP_APK);
			if (fFile.exists())
			{
				if (!fFile.isFile()) fFile.delete();
				else
				{
					tempSize=fFile.length();
					// A temp file larger than the server's size is stale and is removed; one of
					// equal size is already complete, so it is marked ready without downloading.
					if (tempSize>fileSize) {tempSize=0;fFile.delete();}
					else if (tempSize==fileSize) 
					{
						DataManager.instance().setReadyNewApk(Container.TEMP_APK);
						return TASK_OK;
					}
				}
			}
			Log.d(TAG,"tempSize:"+tempSize);
			if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.GINGERBREAD)
			{
				DownloadManager downloadManager=(DownloadManager)Container.application.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
				if (downloadManager!=null)
				{
					long downloadId = DataManager.instance().getApkDownloadId();
					// Any system download recorded earlier is removed before a new one is queued
					// or the in-process download runs.
					if (downloadId>-1) downloadManager.remove(downloadId);
					// policy 1: hand the download over to the system DownloadManager
					if (policy==1)
					{
						fFile.delete();
						DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
						request.setDestinationUri(Uri.fromFile(fFile));
						request.setTitle(Container.application.getString(R.string.app_name));
						request.setDescription("新版本下载中");
						if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.HONEYCOMB)
							request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
						downloadId=downloadManager.enqueue(request);
						DataManager.instance().setApkDownloadId(downloadId);
						// Here TASK_CANCELLED means the work was handed off, and this task does
						// not record a ready APK.
						return TASK_CANCELLED;
					}
				}
			}
			out = new FileOutputStream(fFile, tempSize>0);
			in = down.getInputStream(tempSize);
			byte[] buf=new byte[1024*4];
			int len; 
			long dlSize = tempSize;
			int curPer=0;
			// For example, 250 of 1000 bytes already on disk publishes 25 before the loop starts.
			if (dlSize>0) publishProgress((int)(dlSize*100/fileSize));
			while((len = in.read(buf)) > 0)
			{
				out.write(buf,0,len);
				dlSize+=len;
				// len now holds the percentage, e.g. 2600 of 10000 bytes gives 26. It is published
				// only when it rises above the last value, so each percent is sent once.
				len=(int)(dlSize*100/fileSize);
				if (isCancelled()) 
				{
					in.close();
					out.close();
					down.close();
					return TASK_CANCELLED;
				}
				if (len>curPer) publishProgress(len);
				curPer=len;
			}
			in.close();
			out.close();
			down.close();
			DataManager.instance().setReadyNewApk(Container.TEMP_APK);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return TASK_ERROR_SDCARD;
		} catch (Exception e) {
			e.printStackTrace();
			return TASK_ERROR_NET;
		} finally {
			FileHelper.close(in, out);
			if (down!=null) down.close();
		}
		return TASK_OK;
	}
}
