/*
 * Reports a chat login. On success it starts the async group fetch, loads conversations, sets
 * ChatHelper.loggedIn and sends 266; on error it clears the flag and sends 267.
 */
package com.solteto.juyouche.http;

import android.os.Handler;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;

final class LoginCallback implements EMCallBack {
	
	final Handler handler;
	
	LoginCallback(Handler handler) {
		this.handler = handler;
	}

	@Override
	public void onError(int code, String message) {
		handler.sendEmptyMessage(267);
		ChatHelper.loggedIn = false;
	}
	
	@Override
	public void onProgress(int code, String message) {
	}

	@Override
	public void onSuccess() {
		EMGroupManager.getInstance().asyncGetGroupsFromServer(new GroupsCallback(this));
		EMChatManager.getInstance().loadAllConversations();
		// The flag is set before the message, so the handler already sees it as true.
		ChatHelper.loggedIn = true;
		handler.sendEmptyMessage(266);
	}
}
