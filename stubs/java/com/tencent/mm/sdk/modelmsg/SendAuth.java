/* Stand-in for the WeChat SDK (sign-in is not rebuilt): the sign-in response. */
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseResp;

public final class SendAuth {
	public static class Resp extends BaseResp {
		public String code;
	}
}
