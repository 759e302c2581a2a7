/*
 * Timer task that posts a SendProgressRunnable to the activity's UI thread on each tick, since
 * views may only change there. It keeps the holder, message and its own timer so the runnable can
 * end polling.
 */
package com.solteto.juyouche.adapter;

import com.easemob.chat.EMMessage;

import java.util.Timer;
import java.util.TimerTask;

class SendProgressTask extends TimerTask {

	final ChatMessageAdapter adapter;
	final MessageViewHolder holder;
	final EMMessage message;
	final Timer timer;
	
	SendProgressTask(ChatMessageAdapter a, MessageViewHolder h, EMMessage msg, Timer t) {
		adapter = a;
		holder = h;
		message = msg;
		timer = t;
	}
	
	@Override
	public void run() {
		adapter.activity.runOnUiThread(new SendProgressRunnable(this));
	}

}
