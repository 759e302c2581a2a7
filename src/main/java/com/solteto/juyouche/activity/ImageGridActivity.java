/*
 * Shows the video picker by placing a single ImageGridHost fragment over this activity's content.
 */
package com.solteto.juyouche.activity;

import android.os.Bundle;

import com.solteto.juyouche.BaseActivity;

/**
 * 选择要发送的视频：设备上的视频网格，第一格现拍；带回 path 和 dur（毫秒）
 */
public class ImageGridActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// After the activity is recreated, the restored "grid" fragment is found here, so no
		// second copy is added.
		if (getSupportFragmentManager().findFragmentByTag("grid") == null) {
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ImageGridHost(), "grid").commit();
		}
	}
}
