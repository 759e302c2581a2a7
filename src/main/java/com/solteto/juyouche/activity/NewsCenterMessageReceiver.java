/*
 * Updates NewsCenterActivity's unreadCountView from each broadcast's msgCount extra through
 * CommonUtils.setUnreadCount. A missing extra counts as 0.
 */
package com.solteto.juyouche.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solteto.juyouche.utils.CommonUtils;

public class NewsCenterMessageReceiver extends BroadcastReceiver {
	final NewsCenterActivity activity;

	public NewsCenterMessageReceiver(NewsCenterActivity newsCenterActivity) {
		this.activity = newsCenterActivity;
	}
	@Override
	public void onReceive(Context arg0, Intent arg1) {
		int msgCount = arg1.getIntExtra("msgCount", 0);
		CommonUtils.setUnreadCount(activity.unreadCountView, msgCount);
	}
}
