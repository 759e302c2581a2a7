/*
 * Reacts to chat login success for MainActivity: it reads the chat unread message count into
 * ChatHelper.loginCount, sets ChatHelper.loggedIn, and shows the count on the activity's
 * unreadCountView.
 */
package com.solteto.juyouche.activity;

import android.os.Handler;
import android.os.Message;

import com.solteto.juyouche.http.ChatHelper;
import com.solteto.juyouche.utils.CommonUtils;
import com.easemob.chat.EMChatManager;

class MainHandler extends Handler {
    final MainActivity activity;

    MainHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // chat login succeeded
            case 266:
                ChatHelper.loginCount = EMChatManager.getInstance()
                        .getUnreadMsgsCount();
                ChatHelper.loggedIn = true;
                CommonUtils
                        .setUnreadCount(activity.unreadCountView, ChatHelper.loginCount);
                break;
            case 269:
                // For message 269, obj must be an Integer; any other type makes the cast throw.
                int isPushMessage = (Integer) msg.obj;
                if (isPushMessage != 0) {
                }
                break;
        }
        super.handleMessage(msg);
    }
}
