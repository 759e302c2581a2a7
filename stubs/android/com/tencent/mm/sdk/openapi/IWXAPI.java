// Stand-in for the WeChat SDK (not the real SDK): a billing stand-in that answers unpaid. Nothing in the
// app receives WeChat's answers, so sendReq reports that the request could not be sent (false).
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

public interface IWXAPI {
	boolean registerApp(String appId);

	boolean sendReq(PayReq request);
}
