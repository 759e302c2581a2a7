package com.solteto.juyouche;

import android.content.Intent;

import com.easemob.chat.EMMessage;
import com.easemob.chat.OnNotificationClickListener;
import com.solteto.juyouche.activity.MainActivity;

/**
 * 点击聊天新消息通知时打开的页面
 */
class NotificationClickListener implements OnNotificationClickListener {
	final JYCApplication app;

	NotificationClickListener(JYCApplication app) {
		this.app = app;
	}

	@Override
	public Intent onNotificationClick(EMMessage message) {
		Intent intent = new Intent(app, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return intent;
	}
}
