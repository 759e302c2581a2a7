/*
 * Broadcast receiver that reads the msgCount extra, using 0 when it is absent, and passes it to
 * CommonUtils.setUnreadCount for the activity's pointsView.
 */
package com.solteto.juyouche.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solteto.juyouche.utils.CommonUtils;

public class MessageCountReceiver extends BroadcastReceiver {
	final GiftExchangeActivity owner;

	public MessageCountReceiver(GiftExchangeActivity giftExchangeActivity) {
		owner = giftExchangeActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		int count = intent.getIntExtra("msgCount", 0);
		CommonUtils.setUnreadCount(owner.pointsView, count);
	}
}
