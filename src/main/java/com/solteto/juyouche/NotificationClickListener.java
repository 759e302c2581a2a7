/*
 * Builds the intent that opens the chat screen when a chat notification is tapped, taking the
 * conversation key and the display extras from the tapped message.
 */
package com.solteto.juyouche;

import android.content.Intent;

import com.easemob.chat.EMMessage;
import com.easemob.chat.OnNotificationClickListener;
import com.solteto.juyouche.activity.ChatActivity;

/**
 * 点击聊天新消息通知时打开这条消息的会话：群聊按群 id，单聊按发消息的人
 */
class NotificationClickListener implements OnNotificationClickListener {
	final JYCApplication app;

	NotificationClickListener(JYCApplication app) {
		this.app = app;
	}

	@Override
	public Intent onNotificationClick(EMMessage message) {
		boolean group = message.getChatType() == EMMessage.ChatType.GroupChat;
		Intent intent = new Intent(app, ChatActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Chat type 2 is a group and 1 a single chat. A group keys the chat by the recipient (the
		// group) and reads the name and photo from the rcve_ attributes; a single chat uses the
		// sender and its send_ attributes.
		intent.putExtra("chatType", group ? 2 : 1);
		intent.putExtra("friend_imid", group ? message.getTo() : message.getFrom());
		intent.putExtra("friend_name", message.getStringAttribute(group ? "rcve_name" : "send_name", "未知用户"));
		intent.putExtra("friend_photo", message.getStringAttribute(group ? "rcve_img" : "send_img", ""));
		intent.putExtra("friend_phone", message.getStringAttribute("send_phone", ""));
		return intent;
	}
}
