/*
 * Gathers the app's identity once per process and caches it in mAppData. Sources are integer
 * manifest meta-data, the app label, a shortened version code, a channel from the asset
 * "KD_ChannelID" and a push id from the asset "mellario_b". createAppData builds the cache on its
 * first call and then returns the same object, so later changes to these sources are never seen.
 * Each helper falls back to a default when a lookup or asset read fails.
 */
package com.tk.base.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tk.mpchat.util.ReadBuffer;

import java.io.InputStream;

import org.quavoto.matrix.container.common.util.FileHelper;

/**
 * 获取应用信息,如MPCHAT的APPID,APPVER,CHANNEL等等
 *
 */

public class AppInfoUtils {
    
    private static final String APP_TAG = "GAME_ZYF_APPID";
    private static final String KD_APP_TAG = "KD_ZYF_APPID";
    private static final String MPCHAT_APPID_TAG = "mpchatId";
    private static final String APPID_TAG = "rushId";
    private static final String SDK_VER_TAG = "sdkVer";
    private static final String APP_TYPE_TAG = "kdtype";
    
    /**
     * Null until the first createAppData call, which fills it.
     */
    private static AppData mAppData = null;  
    /**
     * Channel used when the channel asset cannot be opened or read.
     */
    public static String KUDINGCHANNELDEFAULT = "8_tkkf0001_";
    public static String KUDINGCHANNELFILE = "KD_ChannelID";
    private static final String CHANNELSPR = "#" ;
    
    
    public static AppData createAppData(Context ctx) {
    	if (mAppData == null) {
	        int appid = 0;
	        int zyfAppid = 0;
	        int tkAppid = 0;
	        String appname = "";
	        int mpchatid = 0;
	        int apptype = 0;
	        int sdkver = 0;
	        int apkver;
	        Context context = ctx.getApplicationContext();
	        
	        try {
	            ApplicationInfo appInfo = context.getPackageManager()
	                    .getApplicationInfo(context.getPackageName(),
	                            PackageManager.GET_META_DATA);
	            // Missing meta-data keys read as 0.
	            appid = appInfo.metaData.getInt(APPID_TAG);
	            zyfAppid = appInfo.metaData.getInt(APP_TAG);
	            tkAppid = appInfo.metaData.getInt(KD_APP_TAG);
	            mpchatid = appInfo.metaData.getInt(MPCHAT_APPID_TAG);
	            appname = appInfo.loadLabel(context.getPackageManager()).toString();
	            sdkver = appInfo.metaData.getInt(SDK_VER_TAG);
	            apptype = appInfo.metaData.getInt(APP_TYPE_TAG);
	        } catch (PackageManager.NameNotFoundException e1) {
	            e1.printStackTrace();
	        }
	        
	        apkver = getAppVer(context);
	        // Ids and the version are stored as decimal strings; e.g. appid 1203 becomes "1203".
	        mAppData = new AppData(appid + "", apkver + "");//转換app id
	        mAppData.zyfappid = zyfAppid+"";//转換zyf id
	        mAppData.appName = appname;
	        mAppData.tkAppid = tkAppid+"";
	        mAppData.appType = apptype;
	        mAppData.dexVer = sdkver;
	        mAppData.appVersionCode = apkver;
	        mAppData.channel = getChannel(context);
	        mAppData.pushid = getPushId(context);
	        // A "0" is put in front of the decimal value; e.g. mpchatid 52 gives "052".
	        mAppData.mpchatAppid = "0"+mpchatid;
    	}
        return mAppData;
    }
    	
	private static String getPushId(Context context){
		byte[] storeIdData = readAssetFile(context,"mellario_b");
		// This default is kept when the asset is missing or empty; otherwise ReadBuffer.getInt
		// reads the value at offset 0.
		int pushid = 10000;
		if(storeIdData != null){
			pushid = ReadBuffer.getInt(storeIdData, 0);
		}
		return pushid+"";
	}


    /*
     * 取版本号
     */
    public static int getAppVer(Context context) {
        // 获取packagemanager的实例
        int versionCode = 0;
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packInfo;
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
            String versionString = packInfo.versionCode+"";
            versionCode = packInfo.versionCode;
            // 版本号超过4位时只取前4位
            if(versionString.length() > 4){
            	if(versionCode>=0){
            		versionString = versionString.substring(0, 4);
            		versionCode = Integer.valueOf(versionString);
            	}
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
	/**
	 * 读取渠道,去掉#后附带的信息
	 */
	public static String getChannel(Context context) {
		String channel = readElneRioChannelId(context);//返回的渠道有可能含#
		channel = checkChannelExInfo(channel);
		return channel;
	}
	/**
	 * 读取assets文件夹下渠道文件
	 */
	public static String readElneRioChannelId(Context context) {
		String myChannel = KUDINGCHANNELDEFAULT;
		InputStream is = null;
		try {
			is = context.getAssets().open(KUDINGCHANNELFILE);
			// An empty channel file gives null, which checkChannelExInfo passes through; a missing
			// file gives the default instead.
			if(is.available()==0){
				myChannel = null;
			}else{
				byte[] buffer = new byte[is.available()];
				is.read(buffer);
				myChannel = new String(buffer);
			}
		} catch (Exception e) {
			e.printStackTrace();
			myChannel = KUDINGCHANNELDEFAULT;
		} finally {
			FileHelper.close(is);
		}
		return myChannel;
	}
	/**
	 * 检测渠道里附带的信息
	 * */
	private static String checkChannelExInfo(String str){
		// Text after "#" is dropped, e.g. "8_tkkf0001#04381320" gives "8_tkkf0001"; "abc#" stays
		// unchanged because split drops the trailing empty part.
		if(str != null && str.contains(CHANNELSPR)){
			String [] strs = str.split(CHANNELSPR);
			if(strs.length>=2){
				str = strs[0] + "";// 如 8_tkkf0001#04381320;
			}
		}
		return str;
	}
	    
    private static byte[] readAssetFile(Context ctx,String fname) {
    	InputStream is = null;
    	byte[] data = null;
    	try {
			is = ctx.getAssets().open(fname);
    	    // An empty asset gives null; any exception is ignored and also gives null.
    	    int size = is.available();
    	    if (size>0) {
	    	    data = new byte[size];
	    	    is.read(data);
	    	}
    		} catch (Exception e) {
    		} finally {
    			FileHelper.close(is);
    	}
    	
    	return data;
    }
}
