/*
 * Checks how the WeChat entry activity turns a sign-in response into a broadcast. Each case starts
 * the activity with an error code and an auth code in its intent. The activity must finish at
 * once, and its last broadcast must carry a fixed action and be limited to this app's package.
 */
package com.cyravia.zhiye.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WeChat's sign-in response, handed in as the WeChat SDK stand-in reads it. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

	/**
	 * Only onCreate runs, so the response is handled during creation. Taking the last recorded
	 * broadcast assumes this call sent the newest one.
	 */
	private Intent respond(int errCode, String code) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
				.putExtra(WXAPIFactory.EXTRA_ERR_CODE, errCode).putExtra(WXAPIFactory.EXTRA_CODE, code);
		WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, intent).create().get();
		assertTrue(activity.isFinishing());
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		Intent broadcast = sent.get(sent.size() - 1);
		assertEquals("com.wxapi.WXEntryActivity", broadcast.getAction());
		assertEquals(RuntimeEnvironment.getApplication().getPackageName(), broadcast.getPackage());
		return broadcast;
	}

	@Test
	public void successBroadcastsCode() {
		Intent broadcast = respond(BaseResp.ErrCode.ERR_OK, "c0de");
		assertEquals("c0de", broadcast.getStringExtra("code"));
		// A successful sign-in still carries the result extra, left empty.
		assertEquals("", broadcast.getStringExtra("result"));
	}

	@Test
	public void failuresBroadcastTheirResult() {
		assertEquals("登录取消", respond(BaseResp.ErrCode.ERR_USER_CANCEL, null).getStringExtra("result"));
		assertEquals("登录拒绝", respond(BaseResp.ErrCode.ERR_AUTH_DENIED, null).getStringExtra("result"));
		// A code outside the two named failures, here -1, gets its own result text.
		assertEquals("登录返回", respond(-1, null).getStringExtra("result"));
	}
}
