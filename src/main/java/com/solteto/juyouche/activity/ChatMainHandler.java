/*
 * Main-thread handler for ChatMainActivity: message 270 calls showTokenOut, and every other what
 * value is ignored before the base handler runs.
 */
package com.solteto.juyouche.activity;

import android.os.Handler;
import android.os.Message;

class ChatMainHandler extends Handler {
	ChatMainActivity activity = null;
	
	ChatMainHandler(ChatMainActivity a){
		this.activity = a;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 270:
			activity.showTokenOut();
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
	
}
