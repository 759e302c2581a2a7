/*
 * Writes info, debug and error messages to the Android log under one shared tag.
 */
package com.solteto.juyouche.utils;

import android.util.Log;

/**
 * 日志输出
 */
public class LogUtils {

	private static final String TAG = "JuYouChe";

	public static void log(String msg) {
		Log.i(TAG, msg);
	}

	public static void debug(String msg) {
		Log.d(TAG, msg);
	}

	public static void error(String msg) {
		Log.e(TAG, msg);
	}
}
