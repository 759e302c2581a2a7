/*
 * On each broadcast it looks up the message named by the msgid extra through EMChatManager, sets
 * its isAcked flag and redraws the chat activity's message list.
 */
package com.solteto.juyouche.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMChatManager;

/**
 * 已读回执：对方读过的消息标为已读。聊天页没有注册它。
 */
class UnusedReceiver extends BroadcastReceiver {
	final ChatActivity activity;

	UnusedReceiver(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		EMChatManager.getInstance().getMessage(intent.getStringExtra("msgid")).isAcked = true;
		// ChatMessageAdapter reads isAcked for the read mark and the voice unread dot, so the list
		// is redrawn after the flag changes.
		activity.messageAdapter.notifyDataSetChanged();
	}
}
