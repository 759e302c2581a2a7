/*
 * Hides the row's progress bar on the UI thread after a chat message send reports an error.
 */
package com.solteto.juyouche.adapter;

import android.view.View;

class CallbackErrorRunnable implements Runnable {
	
	final MessageCallback callback;
	
	CallbackErrorRunnable(MessageCallback c) {
		callback = c;
	}

	@Override
	public void run() {
		callback.holder.progressBar.setVisibility(View.INVISIBLE);
	}

}
