/*
 * Drives push-to-talk voice recording for ChatActivity from touches on the record button. Pressing
 * checks the SD card, takes the wake lock, stops any voice playback and starts recording. Dragging
 * above the button's top edge switches the hint to release-to-cancel. Releasing there discards the
 * recording; releasing elsewhere stops it and sends the file through sendVoiceMessage when its
 * length is positive. Any other action hides the panel and discards the recording.
 */
package com.solteto.juyouche.activity;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.solteto.juyouche.R;
import com.solteto.juyouche.chat.utils.VoicePlayer;
import com.solteto.juyouche.utils.CommonUtils;

class RecordTouchListener implements View.OnTouchListener {

    final ChatActivity activity;

    RecordTouchListener(ChatActivity chatactivity){
        activity = chatactivity;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!CommonUtils.isSdCardMounted()) {
                    Toast.makeText(activity, "发送语音需要sdcard支持！",
                                   Toast.LENGTH_SHORT).show();
                    return false;
                }
                try {
                    v.setPressed(true);
                    // Released again on ACTION_UP, or below if starting fails.
                    activity.wakeLock.acquire();
                    // Any voice message being played is stopped before recording starts.
                    if (VoicePlayer.isPlaying)
                        VoicePlayer.currentPlayer.stopPlayVoice();

                    activity.recordingPanel.setVisibility(View.VISIBLE);
                    activity.recordingHint.setText(activity.getString(R.string.move_up_to_cancel));
                    activity.recordingHint.setBackgroundColor(Color.TRANSPARENT);
                    // The same conversationId is later passed to getVoiceFileName when the file is
                    // sent.
                    activity.voiceRecorder.startRecording(null, activity.conversationId,
                                               activity.getApplicationContext());
                } catch (Exception e) {
                    e.printStackTrace();
                    v.setPressed(false);
                    if (activity.wakeLock.isHeld())
                        activity.wakeLock.release();
                    if (activity.voiceRecorder != null)
                        activity.voiceRecorder.discardRecording();
                    activity.recordingPanel.setVisibility(View.INVISIBLE);
                    Toast.makeText(activity, R.string.recoding_fail, Toast.LENGTH_SHORT).show();
                    return false;
                }
                return true;
            case MotionEvent.ACTION_UP:
                v.setPressed(false);
                activity.recordingPanel.setVisibility(View.INVISIBLE);
                if (activity.wakeLock.isHeld())
                    activity.wakeLock.release();
                // Y is relative to the view's top, so a negative value means the finger was
                // released above the button.
                if (event.getY() < 0) {
                    // discard the recorded audio.
                    activity.voiceRecorder.discardRecording();

                } else {
                    // stop recording and send voice file
                    try {

                        // A positive length is sent as a string, so 5 becomes "5". A length of
                        // -1011 shows the recording-permission toast, and any other value,
                        // including 0, shows the too-short toast.
                        int length = activity.voiceRecorder.stopRecoding();
                        if (length > 0) {
                            activity.sendVoiceMessage(activity.voiceRecorder.getVoiceFilePath(),
                                       activity.voiceRecorder.getVoiceFileName(activity.conversationId),
                                       Integer.toString(length), false);
                        } else if (length == -1011) {
                            Toast.makeText(activity.getApplicationContext(), "无录音权限", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity.getApplicationContext(), "录音时间太短", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity, "发送失败，请检测服务器是否连接", Toast.LENGTH_SHORT).show();
                    }

                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // The same negative-Y test as on release, so the hint always matches what
                // releasing at this point would do.
                if (event.getY() < 0) {
                    activity.recordingHint.setText(activity.getString(R.string.release_to_cancel));
                    activity.recordingHint.setBackgroundResource(R.drawable.recalling_bg);
                } else {
                    activity.recordingHint.setText(activity.getString(R.string.move_up_to_cancel));
                    activity.recordingHint.setBackgroundColor(Color.TRANSPARENT);
                }
                return true;
            // Other actions, such as ACTION_CANCEL, hide the panel and discard any recording
            // without sending.
            default:
                activity.recordingPanel.setVisibility(View.INVISIBLE);
                if (activity.voiceRecorder != null)
                    activity.voiceRecorder.discardRecording();
                return false;
        }
    }
}
