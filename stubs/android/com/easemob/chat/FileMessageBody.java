// Part of the in-process stand-in for the Easemob chat SDK (not the real SDK).
// FileMessageBody: a body that carries a file: its name, where it is on this device (local
// url) and where it can be downloaded from (remote url, set when the message is sent; the
// stand-in uses a file:// URL of the sender's file). A receiver's copy points its local url at
// a not yet downloaded file under PathUtil's folders; HttpFileManager.downloadFile fetches it.
package com.easemob.chat;

import java.io.File;

public abstract class FileMessageBody extends MessageBody {

	String fileName;
	String localUrl;
	String remoteUrl;

	FileMessageBody(File file) {
		fileName = file.getName();
		localUrl = file.getAbsolutePath();
	}

	public String getFileName() {
		return fileName;
	}

	public String getLocalUrl() {
		return localUrl;
	}

	public String getRemoteUrl() {
		return remoteUrl;
	}

	// Where a receiver keeps a downloaded copy: the folder for this kind, named after the message.
	static File receiverFile(File folder, String msgId, String name) {
		return new File(folder, msgId + "_" + name);
	}
}
