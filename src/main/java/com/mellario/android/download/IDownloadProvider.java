/*
 * Contract for starting the download job a DownloadEntity describes.
 */
package com.mellario.android.download;

/**
 * 下载器
 */
public interface IDownloadProvider {
	public void startTask(DownloadEntity<?> entity);
}
