/*
 * Describes one download job: the URL to fetch, the directory and file name to write, a
 * process-wide id and the running byte count. DownloadImpl adds to downloadedBytes while copying
 * and stores any failure through setException, so the location and name must be set before the job
 * starts.
 */
package com.mellario.android.download;

import java.util.concurrent.atomic.AtomicLong;

/**
 * 一个下载任务:从url下载到 customLocation/customName
 */
public class DownloadEntity<T> {
	private static final AtomicLong nextId = new AtomicLong();
	/**
	 * Each new entity takes the next counter value, so ids run "1", "2", "3" in creation order.
	 */
	private final String id = String.valueOf(nextId.incrementAndGet());
	private final String url;
	private String customLocation;
	private String customName;
	private Exception exception;
	public long downloadedBytes;

	public DownloadEntity(String url) {
		this.url = url;
	}

	public String getId() {
		return id;
	}

	public String getUrl() {
		return url;
	}

	public String getCustomLocation() {
		return customLocation;
	}

	public void setCustomLocation(String customLocation) {
		this.customLocation = customLocation;
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String customName) {
		this.customName = customName;
	}

	public Exception getException() {
		return exception;
	}

	void setException(Exception exception) {
		this.exception = exception;
	}

	@Override
	public String toString() {
		return "DownloadEntity[id=" + id + ", url=" + url + ", file=" + customLocation + "/" + customName
				+ ", downloadedBytes=" + downloadedBytes + "]";
	}
}
