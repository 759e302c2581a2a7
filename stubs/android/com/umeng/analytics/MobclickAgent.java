// Stand-in for Umeng analytics (not the real SDK): page visits are not recorded or sent anywhere.
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {

	private MobclickAgent() {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
