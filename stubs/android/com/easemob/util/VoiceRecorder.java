// Part of the in-process stand-in for the Easemob chat SDK (not the real SDK).
// VoiceRecorder: records a voice message with android.media.MediaRecorder (AMR) into PathUtil's
// voice folder, and while recording sends the handler the sound level 0..13 as Message.what
// every 100 ms. stopRecoding returns the length in seconds, or -1011 when no sound file was
// written (as when the app may not record).
package com.easemob.util;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VoiceRecorder {

	private static final int NO_SOUND_FILE = -1011;

	private final Handler handler;
	private MediaRecorder recorder;
	private volatile boolean recording;
	private long startTime;
	private File voiceFile;

	public VoiceRecorder(Handler handler) {
		this.handler = handler;
	}

	// folder: where to put the file, null for PathUtil's voice folder. Returns the file's path.
	// Throws IllegalStateException when the recorder cannot start.
	public String startRecording(String folder, String username, Context context) {
		discardRecording();
		File dir = folder != null ? new File(folder) : PathUtil.getInstance().getVoicePath();
		voiceFile = new File(dir, newFileName(username));
		final MediaRecorder r = Build.VERSION.SDK_INT >= 31 ? new MediaRecorder(context) : new MediaRecorder();
		try {
			r.setAudioSource(MediaRecorder.AudioSource.MIC);
			r.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			r.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			r.setAudioChannels(1);
			r.setAudioSamplingRate(8000);
			r.setOutputFile(voiceFile.getAbsolutePath());
			r.prepare();
			r.start();
		} catch (IOException | RuntimeException e) {
			r.release();
			throw new IllegalStateException("cannot record: " + e, e);
		}
		recorder = r;
		recording = true;
		startTime = SystemClock.elapsedRealtime();
		new Thread(new Runnable() {
			@Override
			public void run() {
				while (recording) {
					try {
						int level = r.getMaxAmplitude() * 13 / 0x7FFF;
						handler.sendEmptyMessage(Math.max(0, Math.min(13, level)));
						Thread.sleep(100);
					} catch (Exception e) {
						return;
					}
				}
			}
		}, "VoiceRecorder").start();
		return voiceFile.getAbsolutePath();
	}

	public boolean isRecording() {
		return recording;
	}

	// Ends the recording; returns its length in seconds, 0 when nothing was recording, or -1011.
	public int stopRecoding() {
		if (recorder == null) {
			return 0;
		}
		release();
		if (voiceFile == null || !voiceFile.isFile() || voiceFile.length() == 0) {
			if (voiceFile != null) {
				voiceFile.delete();
			}
			return NO_SOUND_FILE;
		}
		return (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
	}

	// Ends the recording, if any, and deletes its file.
	public void discardRecording() {
		release();
		if (voiceFile != null) {
			voiceFile.delete();
		}
	}

	public String getVoiceFilePath() {
		return voiceFile == null ? null : voiceFile.getAbsolutePath();
	}

	// The current recording's file name, or a new name for this user.
	public String getVoiceFileName(String username) {
		return voiceFile != null ? voiceFile.getName() : newFileName(username);
	}

	private void release() {
		recording = false;
		if (recorder != null) {
			try {
				recorder.stop();
			} catch (RuntimeException e) {
				// stop fails when nothing was recorded; the file check tells.
			}
			recorder.release();
			recorder = null;
		}
	}

	private static String newFileName(String username) {
		return username + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + ".amr";
	}
}
