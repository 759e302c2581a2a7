/*
 * Shows the unread message count from each broadcast's msgCount extra on SmartToolsActivity's
 * badge view, treating a missing extra as 0.
 */
package com.solteto.juyouche.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solteto.juyouche.utils.CommonUtils;

public class UnreadCountReceiver extends BroadcastReceiver {
    final SmartToolsActivity activity;

    public UnreadCountReceiver(SmartToolsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent msgIntent) {
        int newMsgCount = msgIntent.getIntExtra("msgCount", 0);

        CommonUtils.setUnreadCount(activity.messageCountView, newMsgCount);
    }
}
