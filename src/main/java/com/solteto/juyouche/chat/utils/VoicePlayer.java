/*
 * Each instance serves one message as click listener, while the static fields track the single
 * playback shared across instances. A click stops whatever is playing through currentPlayer, then,
 * unless that was this same message, plays this one, records it in the static fields, switches the
 * icon and marks a received message as read. Completion or stopPlayVoice clears the static state
 * and restores the icon.
 */
package com.solteto.juyouche.chat.utils;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.VoiceMessageBody;
import com.solteto.juyouche.R;

import java.io.File;

/**
 * 点语音消息播放，同一时间只播一条；再点正在播的那条就停下
 */
public class VoicePlayer implements View.OnClickListener, MediaPlayer.OnCompletionListener {
	public static boolean isPlaying = false;
	public static VoicePlayer currentPlayer = null;
	// 正在播放的消息
	public static String playMsgId = null;

	private final EMMessage message;
	private final ImageView voiceIcon;
	private final View unreadIcon;
	private final Activity activity;
	private MediaPlayer mediaPlayer = null;

	public VoicePlayer(EMMessage message, ImageView voiceIcon, View unreadIcon, Activity activity) {
		this.message = message;
		this.voiceIcon = voiceIcon;
		this.unreadIcon = unreadIcon;
		this.activity = activity;
	}

	// 语音图标：接收的在左，发出的在右
	public static int iconFor(EMMessage message) {
		// Shows the playing frame only when playback is on and its id matches this message, so
		// rows redrawn during playback pick the right icon.
		boolean playing = isPlaying && message.getMsgId().equals(playMsgId);
		if (message.direct == EMMessage.Direct.RECEIVE) {
			return playing ? R.drawable.chatfrom_voice_playing_f3 : R.drawable.chatfrom_voice_playing;
		}
		return playing ? R.drawable.chatto_voice_playing_f3 : R.drawable.chatto_voice_playing;
	}

	@Override
	public void onClick(View v) {
		if (isPlaying) {
			boolean same = message.getMsgId().equals(playMsgId);
			// Stops the player that started the playback, which resets its own icon and the static
			// fields before this click decides whether to go on.
			currentPlayer.stopPlayVoice();
			if (same) {
				return;
			}
		}
		VoiceMessageBody body = (VoiceMessageBody) message.getBody();
		// 收到的语音还没下到本地时从远端地址播放
		String path = new File(body.getLocalUrl()).exists() ? body.getLocalUrl() : body.getRemoteUrl();
		mediaPlayer = new MediaPlayer();
		try {
			mediaPlayer.setDataSource(path);
			mediaPlayer.prepare();
			mediaPlayer.setOnCompletionListener(this);
			mediaPlayer.start();
		} catch (Exception e) {
			// Any failure while setting up or starting releases the player and returns before the
			// static fields are set, so nothing is marked as playing.
			mediaPlayer.release();
			mediaPlayer = null;
			Toast.makeText(activity, "语音播放失败", Toast.LENGTH_SHORT).show();
			return;
		}
		// Published only after start succeeds, so the next click or icon lookup sees this message
		// as the one playing.
		isPlaying = true;
		currentPlayer = this;
		playMsgId = message.getMsgId();
		voiceIcon.setImageResource(iconFor(message));
		// 收到的语音播放过就算已听
		if (message.direct == EMMessage.Direct.RECEIVE && !message.isAcked) {
			message.isAcked = true;
			unreadIcon.setVisibility(View.INVISIBLE);
			try {
				EMChatManager.getInstance().ackMessageRead(message.getFrom(), message.getMsgId());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		stopPlayVoice();
	}

	public void stopPlayVoice() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		isPlaying = false;
		currentPlayer = null;
		playMsgId = null;
		voiceIcon.setImageResource(iconFor(message));
	}
}
