// Stand-in for the JPush SDK (not the real SDK): a push service that is never reached, so every call does nothing.
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {

	private JPushInterface() {
	}

	public static void setDebugMode(boolean debug) {
	}

	/**
	 * Nothing is registered here, unlike the SDK's init, which starts its push service.
	 */
	public static void init(Context context) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
