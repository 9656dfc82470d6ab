/*
 * Wraps one HttpURLConnection at a time, and each open first disconnects the previous one.
 * getFileSize, getInputStream and getContentLength therefore refer to the latest request, and
 * close should be called once the stream is no longer needed. Both timeouts are 15 seconds, and
 * the User-Agent header is sent only when one is given.
 */
package org.quavoto.matrix.container.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP下载,支持从指定位置继续(Range)
 */
public class DownloadClient {
	private final String url;
	private final String userAgent;
	private HttpURLConnection conn;

	public DownloadClient(String url) {
		this(url, null);
	}

	public DownloadClient(String url, String userAgent) {
		this.url = url;
		this.userAgent = userAgent;
	}

	private HttpURLConnection open(String method, long from) throws IOException {
		close();
		conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(15000);
		conn.setReadTimeout(15000);
		conn.setRequestMethod(method);
		if (userAgent != null) conn.setRequestProperty("User-Agent", userAgent);
		// For example, from = 1024 sends "Range: bytes=1024-", asking for everything after the
		// first 1024 bytes; from = 0 sends no Range header.
		if (from > 0) conn.setRequestProperty("Range", "bytes=" + from + "-");
		return conn;
	}

	/** 服务器给出的文件大小,得不到时为0或负数 */
	public long getFileSize() {
		try {
			HttpURLConnection c = open("HEAD", 0);
			return c.getResponseCode() == HttpURLConnection.HTTP_OK ? c.getContentLength() : -1;
		} catch (IOException e) {
			return -1;
		} finally {
			close();
		}
	}

	/** 从第from个字节开始读取 */
	public InputStream getInputStream(long from) throws IOException {
		HttpURLConnection c = open("GET", from);
		// A server that ignores Range answers 200 with the whole file, which would repeat bytes
		// already held, so any status other than 206 is treated as an error.
		if (from > 0 && c.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
			throw new IOException("range not served: " + c.getResponseCode());
		}
		return c.getInputStream();
	}

	public InputStream getInputStream() throws IOException {
		return getInputStream(0);
	}

	/** 当前请求的内容长度,未知时为-1 */
	public int getContentLength() {
		return conn == null ? -1 : conn.getContentLength();
	}

	public void close() {
		if (conn != null) conn.disconnect();
		conn = null;
	}
}
