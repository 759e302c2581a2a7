/*
 * Timer task that posts a ResendProgressRunnable to the activity's UI thread on each tick, since
 * views may only be changed there. It carries the row holder, the message and its own timer so the
 * runnable can stop polling.
 */
package com.solteto.juyouche.adapter;

import com.easemob.chat.EMMessage;

import java.util.Timer;
import java.util.TimerTask;

class ResendProgressTask extends TimerTask {

	final ChatMessageAdapter adapter;
	final MessageViewHolder holder;
	final EMMessage message;
	final Timer timer;
	
	ResendProgressTask(ChatMessageAdapter a, MessageViewHolder h, EMMessage msg, Timer t) {
		adapter = a;
		holder = h;
		message = msg;
		timer = t;
	}
	
	@Override
	public void run() {
		adapter.activity.runOnUiThread(new ResendProgressRunnable(this));
	}

}
