/* Stand-in for the WeChat SDK (sign-in is not rebuilt): a request from WeChat. */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
