/*
 * Byte decoding helper; it needs four bytes from offset, and for example 00 00 01 02 gives 258.
 */
package com.tk.mpchat.util;

public class ReadBuffer {
	/** 从offset处读取一个大端序的int */
	public static int getInt(byte[] data, int offset) {
		return ((data[offset] & 0xff) << 24) | ((data[offset + 1] & 0xff) << 16)
				| ((data[offset + 2] & 0xff) << 8) | (data[offset + 3] & 0xff);
	}
}
