// Part of the in-process stand-in for the Easemob chat SDK (not the real SDK).
// ImageMessageBody: an IMAGE message's picture; the thumbnail is the picture itself.
package com.easemob.chat;

import com.easemob.util.PathUtil;

import java.io.File;

public class ImageMessageBody extends FileMessageBody {

	public ImageMessageBody(File imageFile) {
		super(imageFile);
	}

	public String getThumbnailUrl() {
		return remoteUrl;
	}

	@Override
	MessageBody copyForReceiver(String msgId) {
		ImageMessageBody copy = new ImageMessageBody(receiverFile(PathUtil.getInstance().getImagePath(), msgId, fileName));
		copy.fileName = fileName;
		copy.remoteUrl = remoteUrl;
		return copy;
	}
}
