/*
 * Supplies the text, title and small icon that the chat library puts in its new-message
 * notification; the title is the app name, read through the application.
 */
package com.solteto.juyouche;

import com.easemob.chat.EMMessage;
import com.easemob.chat.OnMessageNotifyListener;

/**
 * 聊天新消息通知栏的文字
 */
class NotifyTextProvider implements OnMessageNotifyListener {
	final JYCApplication app;

	NotifyTextProvider(JYCApplication app) {
		this.app = app;
	}

	@Override
	public String onNewMessageNotify(EMMessage message) {
		return message.getFrom() + "发来了一条消息";
	}

	@Override
	public String onLatestMessageNotify(EMMessage message, int fromUsersNum, int messageNum) {
		// Summary for several messages, e.g. 3 senders and 7 messages give "3个联系人，发来了7条消息".
		return fromUsersNum + "个联系人，发来了" + messageNum + "条消息";
	}

	@Override
	public String onSetNotificationTitle(EMMessage message) {
		return app.getString(R.string.app_name);
	}

	@Override
	public int onSetSmallIcon(EMMessage message) {
		return R.drawable.ic_launcher;
	}
}
