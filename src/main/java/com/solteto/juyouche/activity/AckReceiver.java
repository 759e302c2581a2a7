/*
 * Marks a chat message delivered when a delivery-ack broadcast names it, then redraws the open
 * chat list.
 */
package com.solteto.juyouche.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;

/**
 * 消息送达回执：把消息标为已送达并刷新列表
 */
class AckReceiver extends BroadcastReceiver {
	final ChatActivity activity;

	AckReceiver(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		EMMessage message = EMChatManager.getInstance().getMessage(intent.getStringExtra("msgid"));
		// A null lookup result is ignored, so the list is not redrawn.
		if (message != null) {
			message.isDelivered = true;
			activity.messageAdapter.notifyDataSetChanged();
		}
	}
}
