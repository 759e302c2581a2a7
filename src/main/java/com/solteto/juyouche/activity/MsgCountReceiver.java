/*
 * Reads the integer extra "msgCount" from each broadcast, 0 when absent, and passes it to
 * CommonUtils.setUnreadCount with the activity's themeTextView.
 */
package com.solteto.juyouche.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solteto.juyouche.utils.CommonUtils;

public class MsgCountReceiver extends BroadcastReceiver {

	final FilterCarResultActivity activity;

	public MsgCountReceiver(FilterCarResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		int count = intent.getIntExtra("msgCount", 0);
		CommonUtils.setUnreadCount(activity.themeTextView, count);
	}
};
