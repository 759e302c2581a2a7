/*
 * Runs on the UI thread for each tick of a SendProgressTask and shows the message's upload
 * percentage in the row. Success hides the progress views. Failure hides them too, shows the
 * resend icon and raises a long toast. Either final status cancels the timer; any other status
 * keeps polling.
 */
package com.solteto.juyouche.adapter;

import android.view.View;
import android.widget.Toast;

import com.solteto.juyouche.R;
import com.easemob.chat.EMMessage;

class SendProgressRunnable implements Runnable {

	final SendProgressTask task;
	
	SendProgressRunnable(SendProgressTask t) {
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
			// Without this cancel the timer would keep running and repainting the row.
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
