/*
 * Static page for local transfer of ownership; the title-bar back button closes it.
 */
package com.solteto.juyouche.activity;

import android.os.Bundle;
import android.view.View;

import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.R;

/**
 * 本地过户
 */
public class BenDiGuoHuActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bendiguohu);
		findViewById(R.id.title_back).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only the back view registers this listener, so any click closes the page.
		finish();
	}
}
