// Part of the in-process stand-in for the Easemob chat SDK (not the real SDK).
// HttpFileManager: downloads a chat file to a local path, reporting progress in percent. A
// file:// url or an absolute path is copied (the stand-in's sent files have file:// urls); an
// http(s) url is fetched with HttpURLConnection and the given headers; any other (relative) url
// is taken from the storage url given to the constructor.
package com.easemob.cloud;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class HttpFileManager {

	private final String storageUrl;

	public HttpFileManager(Context context, String storageUrl) {
		this.storageUrl = storageUrl;
	}

	// Runs on the calling thread; the callback gets onProgress, then onSuccess(localPath) or onError.
	public void downloadFile(String remoteUrl, String localPath, Map<String, String> headers, CloudOperationCallback callback) {
		File target = new File(localPath);
		InputStream in = null;
		try {
			if (remoteUrl == null || remoteUrl.length() == 0) {
				throw new IOException("no remote url");
			}
			long total;
			File source = null;
			if (remoteUrl.startsWith("file://")) {
				source = new File(remoteUrl.substring("file://".length()));
			} else if (remoteUrl.startsWith("file:")) {
				source = new File(remoteUrl.substring("file:".length()));
			} else if (remoteUrl.startsWith("/")) {
				source = new File(remoteUrl);
			}
			if (source != null) {
				if (source.getCanonicalFile().equals(target.getCanonicalFile()) && target.isFile()) {
					callback.onProgress(100);
					callback.onSuccess(localPath);
					return;
				}
				in = new FileInputStream(source);
				total = source.length();
			} else {
				String url = remoteUrl.startsWith("http://") || remoteUrl.startsWith("https://") ? remoteUrl : storageUrl + remoteUrl;
				HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
				if (headers != null) {
					for (Map.Entry<String, String> header : headers.entrySet()) {
						connection.setRequestProperty(header.getKey(), header.getValue());
					}
				}
				int code = connection.getResponseCode();
				if (code != HttpURLConnection.HTTP_OK) {
					connection.disconnect();
					throw new IOException("HTTP " + code + " for " + url);
				}
				total = connection.getContentLength();
				in = connection.getInputStream();
			}
			File folder = target.getAbsoluteFile().getParentFile();
			if (folder != null) {
				folder.mkdirs();
			}
			OutputStream out = new FileOutputStream(target);
			try {
				byte[] buffer = new byte[8192];
				long done = 0;
				int reported = -1;
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
					done += n;
					int percent = total > 0 ? (int) (done * 100 / total) : 0;
					if (percent != reported && percent < 100) {
						reported = percent;
						callback.onProgress(percent);
					}
				}
			} finally {
				out.close();
			}
			callback.onProgress(100);
			callback.onSuccess(localPath);
		} catch (IOException e) {
			target.delete();
			callback.onError(String.valueOf(e.getMessage()));
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException ignored) {
				}
			}
		}
	}
}
