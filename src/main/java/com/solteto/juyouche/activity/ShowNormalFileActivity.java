/*
 * Opens the file behind a chat file message. It looks up the message by the "msgid" extra in the
 * chat SDK and points localFile at the body's local path. It then starts a DownloadTask on a new
 * thread with this activity and the body, and progressBar is the view for that download.
 */
package com.solteto.juyouche.activity;

import android.os.Bundle;
import android.widget.ProgressBar;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.FileMessageBody;
import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.R;

import java.io.File;

/**
 * 下载文件消息的文件，下完就打开
 */
public class ShowNormalFileActivity extends BaseActivity {
	ProgressBar progressBar;
	File localFile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_file);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		// The cast requires the message body to be a FileMessageBody; any other body type throws
		// ClassCastException.
		FileMessageBody body = (FileMessageBody) EMChatManager.getInstance().getMessage(getIntent().getStringExtra("msgid")).getBody();
		localFile = new File(body.getLocalUrl());
		new Thread(new DownloadTask(this, body, null)).start();
	}
}
