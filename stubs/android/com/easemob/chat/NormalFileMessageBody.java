// Part of the in-process stand-in for the Easemob chat SDK (not the real SDK).
// NormalFileMessageBody: a FILE message's file and its size in bytes.
package com.easemob.chat;

import com.easemob.util.PathUtil;

import java.io.File;

public class NormalFileMessageBody extends FileMessageBody {

	private long fileSize;

	public NormalFileMessageBody(File file) {
		super(file);
		fileSize = file.length();
	}

	public long getFileSize() {
		return fileSize;
	}

	@Override
	MessageBody copyForReceiver(String msgId) {
		NormalFileMessageBody copy = new NormalFileMessageBody(receiverFile(PathUtil.getInstance().getFilePath(), msgId, fileName));
		copy.fileName = fileName;
		copy.remoteUrl = remoteUrl;
		copy.fileSize = fileSize;
		return copy;
	}
}
