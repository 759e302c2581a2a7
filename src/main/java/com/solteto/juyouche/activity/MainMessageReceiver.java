/*
 * Shows the broadcast's msg extra as a toast on MainActivity's context, skipping it when the extra
 * is the empty string.
 */
package com.solteto.juyouche.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solteto.juyouche.utils.CommonUtils;

class MainMessageReceiver extends BroadcastReceiver {
	final MainActivity activity;

	MainMessageReceiver(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String msg = intent.getStringExtra("msg");
		if (!"".equals(msg)) {
			CommonUtils.showToast(activity.mCtx, msg);
		}
	}
}
