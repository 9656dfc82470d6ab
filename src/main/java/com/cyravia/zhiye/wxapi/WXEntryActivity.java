/*
 * Receives the WeChat SDK's answer to an authorization request and relays it to the rest of the
 * app as a broadcast. onCreate or onNewIntent hands the intent to the SDK, which calls back
 * onResp. onResp takes the auth code on success or a Chinese status text otherwise, closes the
 * activity, and broadcasts the "code" and "result" extras.
 */
package com.cyravia.zhiye.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements  IWXAPIEventHandler{

	
	private IWXAPI api;
	/**
	 * Starts empty, so the broadcast carries a non-null code even when the response is not a
	 * success.
	 */
	private String code = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this,"WX_APP_ID_PLACEHOLDER", false);
		Intent intent = getIntent();
		api.handleIntent(intent, this);
	}
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		api.handleIntent(intent, this);
		finish();
	}
	@Override
	public void onReq(BaseReq req) {
	}
	@Override
	public void onResp(BaseResp resp) {
		String result = "";		
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			try {
				// The cast works only for a SendAuth response; any other success response leaves
				// code empty and the exception is only printed.
				code = ((SendAuth.Resp) resp).code;
			} catch (Exception e) {
				e.printStackTrace();
			}
			finish();
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			result = "登录取消";
			finish();
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			result = "登录拒绝";
			finish();
			break;
		default:
			result = "登录返回";
			finish();
			break;
		}		
		Intent intent = new Intent("com.wxapi.WXEntryActivity");
		// Limiting the broadcast to this package means only receivers inside this app get the auth
		// code.
		intent.setPackage(getPackageName());
		intent.putExtra("code", code);
		intent.putExtra("result", result);
		sendBroadcast(intent);
	}
}
