// Part of the in-process stand-in for the Easemob chat SDK (not the real SDK).
// EMLog: the SDK's logger, passed on to android.util.Log.
package com.easemob.util;

import android.util.Log;

public class EMLog {

	public static void d(String tag, String message) {
		Log.d(tag, message);
	}

	public static void e(String tag, String message) {
		Log.e(tag, message);
	}

	public static void v(String tag, String message) {
		Log.v(tag, message);
	}

	public static void w(String tag, String message) {
		Log.w(tag, message);
	}
}
