// Stand-in for Umeng share (not the real SDK): registering the WeChat (or Moments) platform does nothing.
package com.umeng.socialize.weixin.controller;

import android.app.Activity;

public class UMWXHandler {

	public UMWXHandler(Activity activity, String appId, String appSecret) {
	}

	public void setToCircle(boolean toCircle) {
	}

	public void addToSocialSDK() {
	}
}
