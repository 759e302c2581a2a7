/*
 * Handles chat-login messages for ChatActivity. What 266 builds the chat widgets; 267 shows a long
 * toast and closes the activity; any other code is ignored.
 */
package com.solteto.juyouche.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 聊天登录的结果：266 成功后初始化聊天，267 失败则提示并关闭
 */
class LoginResultHandler extends Handler {
	final ChatActivity activity;

	LoginResultHandler(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 266:
			activity.initChatWidgets();
			break;
		case 267:
			Toast.makeText(activity, "聊天系统登录失败，请退出重新登录", Toast.LENGTH_LONG).show();
			activity.finish();
			break;
		}
	}
}
