// Part of the in-process stand-in for the Easemob chat SDK (not the real SDK).
// PathUtil: the folders for chat images, videos, voice recordings and files, under the app's
// external files folder (or its files folder when there is none), created on demand. Needs
// EMChat.init to have been called.
package com.easemob.util;

import android.content.Context;

import com.easemob.chat.EMChat;

import java.io.File;

public class PathUtil {

	private static final PathUtil INSTANCE = new PathUtil();

	private PathUtil() {
	}

	public static PathUtil getInstance() {
		return INSTANCE;
	}

	public File getImagePath() {
		return folder("image");
	}

	public File getVideoPath() {
		return folder("video");
	}

	public File getVoicePath() {
		return folder("voice");
	}

	public File getFilePath() {
		return folder("file");
	}

	private static File folder(String name) {
		Context context = EMChat.getInstance().getAppContext();
		if (context == null) {
			throw new IllegalStateException("EMChat.getInstance().init(context) has not been called");
		}
		File base = context.getExternalFilesDir(null);
		if (base == null) {
			base = context.getFilesDir();
		}
		File folder = new File(base, "chat/" + name);
		folder.mkdirs();
		return folder;
	}
}
