/*
 * Saves an image from a remote URL into the public Pictures directory and reports the outcome as a
 * toast. The same object runs twice: first on a background thread, where result is still null and
 * the download happens, then posted to the UI thread with runOnUiThread, where the now non-null
 * result is shown.
 */
package com.solteto.juyouche.activity;

import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * 保存图片消息：在后台把图片下载到相册目录，再回到界面线程提示结果
 */
class ThumbnailDownloader implements Runnable {
	final ChatActivity activity;
	final String remoteUrl;
	private String result = null;

	ThumbnailDownloader(ChatActivity activity, String remoteUrl) {
		this.activity = activity;
		this.remoteUrl = remoteUrl;
	}

	@Override
	public void run() {
		// Second run, on the UI thread, after the download has set result.
		if (result != null) {
			Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();
			return;
		}
		try {
			File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
			dir.mkdirs();
			// The file name is the text after the last slash, so a URL ending in /chat/abc.jpg
			// saves abc.jpg; an existing file with that name is overwritten.
			File file = new File(dir, remoteUrl.substring(remoteUrl.lastIndexOf('/') + 1));
			InputStream in = new URL(remoteUrl).openStream();
			OutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			for (int read; (read = in.read(buffer)) != -1;) {
				out.write(buffer, 0, read);
			}
			out.close();
			in.close();
			result = "图片已保存到 " + file.getPath();
		} catch (Exception e) {
			// Any exception still sets a message, so the posted run has something to show.
			result = "图片保存失败";
		}
		activity.runOnUiThread(this);
	}
}
