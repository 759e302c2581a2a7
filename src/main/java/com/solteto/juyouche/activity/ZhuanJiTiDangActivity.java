/*
 * Shows the activity_zhuanjitidang layout and hands its title back control to a CloseClickListener
 * built on this activity.
 */
package com.solteto.juyouche.activity;

import android.os.Bundle;

import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.R;

/**
 * 转籍提档
 */
public class ZhuanJiTiDangActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhuanjitidang);
		findViewById(R.id.title_back).setOnClickListener(new CloseClickListener(this));
	}
}
