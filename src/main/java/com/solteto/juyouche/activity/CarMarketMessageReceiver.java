/*
 * Keeps CarMarketActivity's unread badge in step with the message-count broadcast.
 */
package com.solteto.juyouche.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solteto.juyouche.utils.CommonUtils;

/**
 * Mirrors the unread message count broadcast onto the market list's badge view.
 */
public class CarMarketMessageReceiver extends BroadcastReceiver {
	final CarMarketActivity activity;

	public CarMarketMessageReceiver(CarMarketActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent msgIntent) {
		// A broadcast without msgCount counts as 0.
		int newMsgCount = msgIntent.getIntExtra("msgCount", 0);

		CommonUtils.setUnreadCount(activity.tipView, newMsgCount);
	}
}
