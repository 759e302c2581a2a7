// Stand-in for Umeng share (not the real SDK): registering the SMS platform does nothing.
package com.umeng.socialize.sso;

public class SmsHandler {

	public void addToSocialSDK() {
	}
}
