// Part of the in-process stand-in for the Easemob chat SDK (not the real SDK).
// EMChat: start-up entry point; keeps the application context that the rest of the stand-in
// uses for broadcasts and file paths.
package com.easemob.chat;

import android.content.Context;

public class EMChat {

	private static final EMChat INSTANCE = new EMChat();

	private volatile Context appContext;

	private EMChat() {
	}

	public static EMChat getInstance() {
		return INSTANCE;
	}

	public void init(Context context) {
		appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	// The stand-in has no debug logging to switch.
	public void setDebugMode(boolean debug) {
	}

	// The context given to init, or null before init.
	public Context getAppContext() {
		return appContext;
	}
}
