/*
 * Updates RankingListActivity's unread-message badge from the msgCount extra of each received
 * broadcast.
 */
package com.solteto.juyouche.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solteto.juyouche.utils.CommonUtils;

public class MessageCountReceiver5 extends BroadcastReceiver {
    final RankingListActivity activity;

    public MessageCountReceiver5(RankingListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent msgIntent) {
        // A broadcast without a msgCount extra counts as 0.
        int newMsgCount = msgIntent.getIntExtra("msgCount", 0);

        CommonUtils.setUnreadCount(activity.messageCountView, newMsgCount);
    }
}
