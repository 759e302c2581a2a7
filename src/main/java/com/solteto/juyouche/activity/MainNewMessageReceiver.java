/*
 * Reacts to new-message broadcasts for MainActivity. It looks up the message by its msgId extra in
 * EMChatManager and passes it to notifyNewMessage, then updates the unread badge from msgCount.
 */
package com.solteto.juyouche.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solteto.juyouche.R;
import com.solteto.juyouche.utils.CommonUtils;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;

public class MainNewMessageReceiver extends BroadcastReceiver {
	final MainActivity activity;

	public MainNewMessageReceiver(MainActivity mainActivity) {
		this.activity = mainActivity;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		boolean groupChat = intent.getBooleanExtra("groupChat", false);
		System.out.println("main-" + groupChat);
		// A group message notifies only when the per-group flag is not true. That flag is keyed by
		// the group_not_noify_key string formatted with groupId. A non-group message notifies
		// without any check.
		if (groupChat) {
			String groupId = intent.getStringExtra("groupId");
			boolean group_signal = activity.myShare.getBoolean(
					activity.getString(R.string.group_not_noify_key,
							groupId), false);
			if (!group_signal) {
				String msgId = intent.getStringExtra("msgId");
				EMMessage message = EMChatManager.getInstance()
						.getMessage(msgId);
				activity.notifyNewMessage(message);
			}
		} else {
			String msgId = intent.getStringExtra("msgId");
			EMMessage message = EMChatManager.getInstance()
					.getMessage(msgId);
			activity.notifyNewMessage(message);
		}
		// The badge is updated for every broadcast, including group messages whose notification
		// was skipped. A missing msgCount counts as 0.
		int msgCount = intent.getIntExtra("msgCount", 0);
		CommonUtils.setUnreadCount(activity.unreadCountView, msgCount);
	}
}
