/*
 * Decodes Base64 text to bytes with Android's default flags.
 */
package org.quavoto.matrix.plugin.kdcommon;

import android.util.Base64;

public class MyInterBase64 {
	public static byte[] decode(String data) {
		return Base64.decode(data, Base64.DEFAULT);
	}
}
