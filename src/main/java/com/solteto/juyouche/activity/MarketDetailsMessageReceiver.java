/*
 * Copies the unread count from each received intent onto CarMarketDetailsNewActivity's footerView
 * badge through CommonUtils.setUnreadCount.
 */
package com.solteto.juyouche.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solteto.juyouche.utils.CommonUtils;

/**
 * Mirrors the unread message count broadcast onto the market page's badge view.
 */
public class MarketDetailsMessageReceiver extends BroadcastReceiver {
	final CarMarketDetailsNewActivity activity;

	public MarketDetailsMessageReceiver(CarMarketDetailsNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent msgIntent) {
		// An intent without msgCount passes 0 instead of failing; for example, msgCount=3 passes
		// 3.
		int newMsgCount = msgIntent.getIntExtra("msgCount", 0);

		CommonUtils.setUnreadCount(activity.footerView, newMsgCount);
	}
}
