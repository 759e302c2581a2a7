/*
 * Broadcast receiver that updates ChatMainActivity's unread badge from the intent's msgCount extra
 * and, once the conversation fragment exists, reloads its conversation list.
 */
package com.solteto.juyouche.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solteto.juyouche.utils.CommonUtils;

public class ChatMainReceiver extends BroadcastReceiver {
	ChatMainActivity activity = null;
	
	public ChatMainReceiver(ChatMainActivity a) {
		this.activity = a;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// A missing extra reads as 0, which sets the badge to zero.
		int unreadCount = intent.getIntExtra("msgCount",0);
		CommonUtils.setUnreadCount(activity.unreadBadge, unreadCount);
		if(activity.conversationFragment != null){
			activity.conversationFragment.loadConversations();
		}
	}

}
