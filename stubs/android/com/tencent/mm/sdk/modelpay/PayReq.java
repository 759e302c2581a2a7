// Stand-in for the WeChat SDK (not the real SDK): a billing stand-in that answers unpaid. A payment
// request; IWXAPI.sendReq never sends it.
package com.tencent.mm.sdk.modelpay;

public class PayReq {
	public String appId;
	public String partnerId;
	public String prepayId;
	public String packageValue;
	public String nonceStr;
	public String timeStamp;
	public String sign;
}
