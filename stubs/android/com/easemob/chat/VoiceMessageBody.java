// Part of the in-process stand-in for the Easemob chat SDK (not the real SDK).
// VoiceMessageBody: a VOICE message's recording and its length in seconds.
package com.easemob.chat;

import com.easemob.util.PathUtil;

import java.io.File;

public class VoiceMessageBody extends FileMessageBody {

	private final int length;

	public VoiceMessageBody(File voiceFile, int length) {
		super(voiceFile);
		this.length = length;
	}

	public int getLength() {
		return length;
	}

	@Override
	MessageBody copyForReceiver(String msgId) {
		VoiceMessageBody copy = new VoiceMessageBody(receiverFile(PathUtil.getInstance().getVoicePath(), msgId, fileName), length);
		copy.fileName = fileName;
		copy.remoteUrl = remoteUrl;
		return copy;
	}
}
