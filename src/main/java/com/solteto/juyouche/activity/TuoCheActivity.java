/*
 * Shows the tow-service layout and hands its title back control to a BackClickListener3 built on
 * this activity.
 */
package com.solteto.juyouche.activity;

import android.os.Bundle;

import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.R;

/**
 * 拖车服务
 */
public class TuoCheActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tuoche);
		findViewById(R.id.title_back).setOnClickListener(new BackClickListener3(this));
	}
}
