/*
 * Receives the chat SDK's send result for one message row and moves the UI work onto the
 * activity's UI thread. Success hides the row's progress bar and refreshes the list; an error only
 * hides the bar.
 */
package com.solteto.juyouche.adapter;

import com.easemob.EMCallBack;

class MessageCallback implements EMCallBack {

	final ChatMessageAdapter adapter;
	final MessageViewHolder holder;
	
	MessageCallback(ChatMessageAdapter a, MessageViewHolder h) {
		adapter = a;
		holder = h;
	}
	
	@Override
	public void onSuccess() {
		adapter.activity.runOnUiThread(new CallbackSuccessRunnable(this));
	}

	@Override
	public void onError(int code, String error) {
		adapter.activity.runOnUiThread(new CallbackErrorRunnable(this));
	}

	@Override
	public void onProgress(int progress, String status) {

	}

}
