// Part of the in-process stand-in for the Easemob chat SDK (not the real SDK).
// EMChatConfig: where chat files are stored: the "chatfiles/" path of the app's server
// replacement (system property "juyouche.api", the same base URL as Constants.BASE_URL).
package com.easemob.chat;

public class EMChatConfig {

	private static final EMChatConfig INSTANCE = new EMChatConfig();

	public static EMChatConfig getInstance() {
		return INSTANCE;
	}

	public String getStorageUrl() {
		return System.getProperty("juyouche.api", "http://203.0.113.10:80/juyoucar-api/") + "chatfiles/";
	}
}
