/*
 * Receives chat login results for LoginActivity. On success it records the unread message count,
 * sets ChatHelper.loggedIn and closes the login screen. On failure it shows a retry toast and
 * keeps the screen open.
 */
package com.solteto.juyouche.activity;

import android.os.Handler;
import android.os.Message;

import com.solteto.juyouche.http.ChatHelper;
import com.solteto.juyouche.utils.CommonUtils;
import com.easemob.chat.EMChatManager;

class LoginHandler extends Handler {
    final LoginActivity activity;

    LoginHandler(LoginActivity activity) {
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
                activity.dismissProgress();
                activity.finish();
                break;
            // chat login failed
            case 267:
                CommonUtils.showToast(activity.mCtx, "登录失败，请重试");
                activity.dismissProgress();
                break;
            case 269:
                // For message 269, obj must be an Integer, or the unboxing cast throws.
                int isPushMessage = (Integer) msg.obj;
                if (isPushMessage != 0) {
                }
                break;
        }
        super.handleMessage(msg);
    }
}
