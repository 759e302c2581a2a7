/*
 * Plays a chat video message from the "localpath" and "remotepath" extras. When the local file
 * already exists it is handed to the system opener and the screen closes at once. Otherwise the
 * loading layout appears and a VideoDownloadTask on a new thread fetches the file, reporting
 * progress through a DownloadProgressHolder.
 */
package com.solteto.juyouche.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.easemob.chat.EMChatConfig;
import com.easemob.cloud.HttpFileManager;
import com.easemob.util.FileUtils;
import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.R;

import java.io.File;

/**
 * 播放视频消息：本地没有就先下载，下载完再播放
 */
public class ShowVideoActivity extends BaseActivity {
	View container;
	ProgressBar progressBar;
	String videoLocalPath;
	String url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_video);
		container = findViewById(R.id.loading_layout);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		videoLocalPath = getIntent().getStringExtra("localpath");
		url = getIntent().getStringExtra("remotepath");
		download(url);
	}

	// 本地已有就交给播放器，否则下载到本地路径
	void download(String remoteUrl) {
		if (new File(videoLocalPath).exists()) {
			FileUtils.openFile(new File(videoLocalPath), this);
			// Finishes right after opening, so this screen does not stay behind the player.
			finish();
			return;
		}
		container.setVisibility(View.VISIBLE);
		// A new manager is built for each download, using the storage server URL from the chat
		// SDK's configuration.
		HttpFileManager manager = new HttpFileManager(this, EMChatConfig.getInstance().getStorageUrl());
		new Thread(new VideoDownloadTask(this, manager, remoteUrl, null, new DownloadProgressHolder(this))).start();
	}
}
