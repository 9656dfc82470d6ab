/*
 * Loads the native library "tkcodetool" once, when the class is first used, and adds a Java
 * percent-encoder for byte arrays beside its native methods.
 */
package com.elnerio.ndk;

public class Utils {

	static {
		System.loadLibrary("tkcodetool");
	}
	
	// 字母、数字和'-'原样保留,其余字节编码为%XX
	public static String UrlEncode(byte[] code) {
		String d="";
		for(int i=0;i<code.length;i++) {
			char c=(char)code[i];
			if ((c>='0' && c<='9') || (c>='a' && c<='z') || (c>='A' && c<='Z') || c=='-')
				d=d+c;
			else {
				d=d+"%";
				// Bytes 0x00 to 0x0F get a leading zero so every escape has two hex digits; e.g.
				// 0x0A gives "%0A" and 0xC3 gives "%C3".
				if ((code[i] & 0xff)<=0xf) 
					d=d+String.format("0%X",code[i]);
				else 
					d=d+String.format("%X",code[i]);
			}
		}
		return d;
	}

	public native void fun1(int id);

	public native String fun2(String source, int channelid);
	public native String fun3(String source, int channelid);

	public native byte[] fun4(byte[] source, int channelid);
	public native byte[] fun5(byte[] source, int channelid);
	
}
