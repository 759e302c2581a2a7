// Part of the in-process stand-in for the Easemob chat SDK (not the real SDK).
// OnMessageNotifyListener: the app's texts for new-message notifications (kept by EMChatOptions).
package com.easemob.chat;

public interface OnMessageNotifyListener {

	String onNewMessageNotify(EMMessage message);

	String onLatestMessageNotify(EMMessage message, int fromUsersNum, int messageNum);

	String onSetNotificationTitle(EMMessage message);

	int onSetSmallIcon(EMMessage message);
}
