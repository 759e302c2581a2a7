// Stand-in for Umeng share (not the real SDK): hands out a share service that reaches no platform.
package com.umeng.socialize.controller;

public final class UMServiceFactory {

	private UMServiceFactory() {
	}

	public static UMSocialService getUMSocialService(String descriptor) {
		return new UMSocialService();
	}
}
