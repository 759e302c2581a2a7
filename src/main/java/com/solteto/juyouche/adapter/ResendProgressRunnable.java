/*
 * Runs on the UI thread for each tick of a ResendProgressTask and shows the message's progress
 * percentage in the row. When the status reaches success it hides the progress views. On failure
 * it also shows the resend icon and a long toast. In both final states it cancels the task's
 * timer, and any other status leaves the timer polling.
 */
package com.solteto.juyouche.adapter;

import android.view.View;
import android.widget.Toast;

import com.solteto.juyouche.R;
import com.easemob.chat.EMMessage;

class ResendProgressRunnable implements Runnable {

	final ResendProgressTask task;
	
	ResendProgressRunnable(ResendProgressTask t) {
		task = t;
	}

	@Override
	public void run() {
		task.holder.progressBar.setVisibility(View.VISIBLE);
		task.holder.progressText.setVisibility(View.VISIBLE);
		task.holder.progressText.setText(task.message.progress + "%");
		if (task.message.status == EMMessage.Status.SUCCESS) {
			task.holder.progressBar.setVisibility(View.GONE);
			task.holder.progressText.setVisibility(View.GONE);
			// Cancelling the timer stops further ticks; without it the row would keep being
			// updated.
			task.timer.cancel();
		} else if (task.message.status == EMMessage.Status.FAIL) {
			task.holder.progressBar.setVisibility(View.GONE);
			task.holder.progressText.setVisibility(View.GONE);
			task.holder.resendIcon.setVisibility(View.VISIBLE);
			Toast.makeText(task.adapter.activity, task.adapter.activity.getString(R.string.send_fail)
					+ task.adapter.activity.getString(R.string.connect_failuer_toast),
					Toast.LENGTH_LONG).show();
			task.timer.cancel();
		}
	}

}
