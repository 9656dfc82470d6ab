/* Stand-in for the WeChat SDK (sign-in is not rebuilt): the API object. */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IWXAPI {
	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
