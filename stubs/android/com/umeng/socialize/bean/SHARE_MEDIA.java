// Stand-in for Umeng share (not the real SDK): the share platforms the app configures.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	/**
	 * Only the platforms the app uses; the Umeng enum has more.
	 */
	WEIXIN,
	WEIXIN_CIRCLE,
	QQ,
	QZONE,
	SINA,
	TENCENT,
	RENREN,
	SMS
}
