/*
 * Broadcast receiver that reads the msgCount extra from each incoming intent. It shows that number
 * as an unread badge on the activity's balanceView through CommonUtils.setUnreadCount; an intent
 * without the extra passes 0.
 */
package com.solteto.juyouche.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solteto.juyouche.utils.CommonUtils;

	/**
	 * 信息数量变化广播接收对象
	 */
	public class MessageCountReceiver3 extends BroadcastReceiver {

		final QianbaoActivity activity;

		public MessageCountReceiver3(QianbaoActivity qianbaoActivity) {
			activity = qianbaoActivity;
		}

		
		@Override
		public void onReceive(Context context, Intent intent) {
			int count = intent.getIntExtra("msgCount", 0);
			CommonUtils.setUnreadCount(activity.balanceView, count);
		}
	}
