// Part of the in-process stand-in for the Easemob chat SDK (not the real SDK).
// VideoMessageBody: a VIDEO message's clip, its thumbnail (local path and, once sent, a remote
// url), its length in seconds and its size in bytes.
package com.easemob.chat;

import com.easemob.util.PathUtil;

import java.io.File;

public class VideoMessageBody extends FileMessageBody {

	private final int length;
	private final long fileLength;
	String localThumb;
	String thumbnailUrl;

	public VideoMessageBody(File videoFile, String localThumb, int length, long fileLength) {
		super(videoFile);
		this.localThumb = localThumb;
		this.length = length;
		this.fileLength = fileLength;
	}

	public int getLength() {
		return length;
	}

	public long getVideoFileLength() {
		return fileLength;
	}

	public String getLocalThumb() {
		return localThumb;
	}

	public String getThumbnailUrl() {
		return thumbnailUrl;
	}

	@Override
	MessageBody copyForReceiver(String msgId) {
		File folder = PathUtil.getInstance().getVideoPath();
		VideoMessageBody copy = new VideoMessageBody(receiverFile(folder, msgId, fileName),
				new File(folder, "th" + msgId).getAbsolutePath(), length, fileLength);
		copy.fileName = fileName;
		copy.remoteUrl = remoteUrl;
		copy.thumbnailUrl = thumbnailUrl;
		return copy;
	}
}
