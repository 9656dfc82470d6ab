/*
 * Storage helpers: external storage state and free space, closing streams quietly, and copying
 * asset folders recursively.
 */
package org.quavoto.matrix.container.common.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileHelper {

	/** 外部存储是否已挂载可用 */
	public static boolean IsCanUseSdCard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/** 外部存储的可用字节数 */
	public static long getSDAvailaleSize() {
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
		// Cast to long before multiplying, so for example 1,000,000 blocks of 4096 bytes give
		// 4,096,000,000 instead of overflowing int.
		return (long) stat.getAvailableBlocks() * stat.getBlockSize();
	}

	/** 关闭流,忽略关闭时的异常 */
	public static void close(Closeable... streams) {
		for (Closeable stream : streams) {
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/** 把assets下的目录连同子目录复制到 files 下的目录 */
	public static void copyDirAssetsToData(Context context, String assetsDir, String dataDir) throws IOException {
		String[] names = context.getAssets().list(assetsDir);
		File dir = new File(context.getFilesDir(), dataDir);
		for (String name : names) {
			String asset = assetsDir + "/" + name;
			String[] children = context.getAssets().list(asset);
			// An entry with children is a directory and is copied recursively into the matching
			// subdirectory; any other entry is opened as a file.
			if (children != null && children.length > 0) {
				copyDirAssetsToData(context, asset, dataDir + "/" + name);
				continue;
			}
			File file = new File(dir, name);
			file.getParentFile().mkdirs();
			InputStream in = context.getAssets().open(asset);
			FileOutputStream out = null;
			try {
				out = new FileOutputStream(file);
				byte[] buf = new byte[1024 * 4];
				int len;
				while ((len = in.read(buf)) > 0) {
					out.write(buf, 0, len);
				}
				out.close();
				in.close();
			} finally {
				// Closing again in finally releases both streams if an exception interrupts the
				// copy; after success, closing a second time has no effect under the Closeable
				// contract.
				close(out, in);
			}
		}
	}
}
