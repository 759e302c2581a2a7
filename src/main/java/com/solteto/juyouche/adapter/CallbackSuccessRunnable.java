/*
 * Hides the row's progress bar and redraws the adapter's rows once a message send succeeds;
 * MessageCallback posts it to the UI thread.
 */
package com.solteto.juyouche.adapter;

import android.view.View;

class CallbackSuccessRunnable implements Runnable {
	
	final MessageCallback callback;
	
	CallbackSuccessRunnable(MessageCallback c) {
		callback = c;
	}

	@Override
	public void run() {
		callback.holder.progressBar.setVisibility(View.INVISIBLE);
		callback.adapter.notifyDataSetChanged();
	}

}
