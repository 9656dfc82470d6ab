/*
 * Stand-in for the WeChat SDK (sign-in is not rebuilt). Its IWXAPI reads a sign-in response
 * from the intent's extras EXTRA_ERR_CODE and EXTRA_CODE and hands it to the handler.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelmsg.SendAuth;

public class WXAPIFactory {
	public static final String EXTRA_ERR_CODE = "standin_wx_errCode";
	public static final String EXTRA_CODE = "standin_wx_code";

	/**
	 * The appId and checkSignature arguments are ignored here, while the SDK registers the app ID
	 * and checks WeChat's signature.
	 */
	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
					return false;
				}
				SendAuth.Resp resp = new SendAuth.Resp();
				resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 0);
				resp.code = intent.getStringExtra(EXTRA_CODE);
				handler.onResp(resp);
				return true;
			}
		};
	}
}
