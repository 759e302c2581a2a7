/*
 * Handles the chat SDK's new-message broadcast while a ChatActivity is open. It first works out
 * which conversation the message belongs to. When that matches the activity's conversationId, it
 * consumes the broadcast and redraws the message list scrolled to the newest row. Otherwise the
 * broadcast passes on untouched.
 */
package com.solteto.juyouche.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;

/**
 * 当前会话的新消息：刷新列表并截住广播；别的会话的消息交给首页去提示
 */
class NewMessageReceiver extends BroadcastReceiver {
	final ChatActivity activity;

	NewMessageReceiver(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String username = intent.getStringExtra("from");
		EMMessage message = EMChatManager.getInstance().getMessage(intent.getStringExtra("msgid"));
		// 群消息按群 id 找会话
		if (message != null && message.getChatType() == EMMessage.ChatType.GroupChat) {
			username = message.getTo();
		}
		if (activity.conversationId.equals(username)) {
			// abortBroadcast only has effect on an ordered broadcast; here it stops lower-priority
			// receivers from also reacting to a message this screen already shows.
			abortBroadcast();
			activity.messageAdapter.refresh();
			activity.messageList.setSelection(activity.messageList.getCount() - 1);
		}
	}
}
