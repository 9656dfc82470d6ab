/*
 * Takes the modulus text from the app's own signing certificate and passes it, with a Context, to
 * the native fun2 in library "tktool2". getLstring parses the installed APK through the hidden
 * PackageParser class by reflection, collects its signatures and hands the first one's bytes to
 * getLstring2. getLstring2 cuts the modulus out of the public key's toString output. isSuccess
 * runs the chain: if any exception occurs or no string comes back, it returns true without calling
 * native code; otherwise it returns the native result.
 */
package com.elnerio.ndk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class Utils2 {
	static {
		System.loadLibrary("tktool2");
	}
	
	@SuppressWarnings("rawtypes")
	private static String getLstring(Context context)
			throws ClassNotFoundException, IllegalArgumentException,
			SecurityException, InstantiationException, IllegalAccessException,
			InvocationTargetException, NoSuchMethodException,
			NoSuchFieldException {
		/** 通过PackageParser读取当前apk的签名 */
		String PATH_PackageParser = "android.content.pm.PackageParser";
		// publicSourceDir is the path of the installed APK file that is parsed below.
		String apkPath = context.getApplicationInfo().publicSourceDir;

		DisplayMetrics metrics = new DisplayMetrics();
		metrics.setToDefaults();
		File sourceFile = new File(apkPath);

		Class pkgParserCls = Class.forName(PATH_PackageParser);
		Class[] typeArgs = new Class[4];
		typeArgs[0] = File.class;
		typeArgs[1] = String.class;
		typeArgs[2] = DisplayMetrics.class;
		// These types must match the parsePackage signature exactly, or getMethod throws
		// NoSuchMethodException, which reaches isSuccess and is caught there.
		typeArgs[3] = Integer.TYPE;
		Method pkgParser_parsePackageMethod = pkgParserCls.getMethod(
				"parsePackage", typeArgs);
		Constructor pkgParsercon = pkgParserCls.getConstructor(String.class);
		Object pkgParser = pkgParsercon.newInstance("");

		Object[] valueArgs = new Object[4];
		valueArgs[0] = sourceFile;
		valueArgs[1] = null;
		valueArgs[2] = metrics;
		valueArgs[3] = 4;

		Object pkgParserPackage = pkgParser_parsePackageMethod.invoke(
				pkgParser, valueArgs);
		// A null package makes isSuccess skip the native call and return true.
		if (pkgParserPackage == null)
			return null;

		Class pkgParser_PackageCls = pkgParserPackage.getClass();
		Method collectMethod = pkgParserCls.getMethod("collectCertificates",
				Class.forName("android.content.pm.PackageParser$Package"),
				Integer.TYPE);
		// Certificates are collected onto the parsed package object here, and mSignatures is read
		// only after this call.
		collectMethod.invoke(pkgParser, pkgParserPackage, PackageManager.GET_SIGNATURES);

		Signature[] mSignatures = (Signature[]) pkgParser_PackageCls.getField(
				"mSignatures").get(pkgParserPackage);

		// With an empty array, sign is null and toByteArray throws NullPointerException; isSuccess
		// catches it and returns true.
		Signature sign = mSignatures.length > 0 ? mSignatures[0] : null;
		return getLstring2(sign.toByteArray());
	}


	public static boolean isSuccess(Context context) {
		String s = null;
		try {
			s = getLstring(context);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (s!=null) {
		Utils2 tu = new Utils2();
		return tu.fun2(s, context);
		}
		return true;
	}
	
    private static String getLstring2(byte[] signature){
        String l = null;    
        try{    
            CertificateFactory certFactory = CertificateFactory    
                    .getInstance("X.509");    
            X509Certificate cert = (X509Certificate) certFactory    
                    .generateCertificate(new ByteArrayInputStream(signature));    
            String publickey = cert.getPublicKey().toString();
            // 解析key中的modulus参数
            int st=9;
            // The key's text form varies: "modulus: " needs 9 characters skipped and "modulus="
            // needs 8, so st holds the prefix length to cut off.
            int st1=publickey.indexOf("modulus: ");
            if (st1<0) {st1=publickey.indexOf("modulus=");st=8;}
            if (st1<0) return null;
            // The value ends at the next newline, or else at the next comma or closing brace after
            // "modulus="; e.g. "modulus=abcd,publicExponent=..." yields "abcd".
            int end = publickey.indexOf("\n", st1);
           	if (end<0) end=publickey.indexOf(",",publickey.indexOf("modulus="));
           	if (end<0) end=publickey.indexOf("}",publickey.indexOf("modulus="));
           	if (end<0) return null;
                l=publickey.substring(st1 + st, end);
            Log.d("TRACK",l);
        }catch (CertificateException e){    
            e.printStackTrace();    
        }    
        return l;    
    }

	/**
	 * Receives the extracted modulus string; isSuccess returns its boolean unchanged.
	 */
	public native boolean fun2(String source, Context context);	
	
	public native boolean fun3(Context context);
	public native boolean fun4(Context emulator);
	public native boolean fun5(Context context);
	
}
