// Part of the in-process stand-in for the Easemob chat SDK (not the real SDK).
// OnNotificationClickListener: the Intent to start when a chat notification is tapped (kept by
// EMChatOptions).
package com.easemob.chat;

import android.content.Intent;

public interface OnNotificationClickListener {

	Intent onNotificationClick(EMMessage message);
}
