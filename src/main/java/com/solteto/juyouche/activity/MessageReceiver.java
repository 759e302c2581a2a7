package com.solteto.juyouche.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solteto.juyouche.utils.CommonUtils;

/**
 * Updates the unread badge of the car source screen; a missing "msgCount" extra counts as 0.
 */
class MessageReceiver extends BroadcastReceiver {
	final CenterMagerCarSourceActivity activity;

	MessageReceiver(CenterMagerCarSourceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The badge always takes the latest count from the broadcast, not a sum; a missing extra
		// becomes 0.
		CommonUtils.setUnreadCount(activity.carCountView, intent.getIntExtra("msgCount", 0));
	}
}
