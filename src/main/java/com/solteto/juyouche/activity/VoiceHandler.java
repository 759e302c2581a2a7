/*
 * Handler that swaps the activity's record icon to the drawable at index msg.what in its
 * emojiIcons array.
 */
package com.solteto.juyouche.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 录音时按音量（0 到 13）换话筒图片
 */
class VoiceHandler extends Handler {
	final ChatActivity activity;

	VoiceHandler(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// msg.what must be a valid index into emojiIcons.
		activity.recordIcon.setImageDrawable(activity.emojiIcons[msg.what]);
	}
}
