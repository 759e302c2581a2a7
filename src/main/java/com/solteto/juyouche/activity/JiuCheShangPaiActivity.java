/*
 * Shows activity_jiucheshangpai and connects the title back view to a FinishClickListener bound to
 * this activity.
 */
package com.solteto.juyouche.activity;

import android.os.Bundle;

import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.R;

/**
 * 旧车上牌
 */
public class JiuCheShangPaiActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jiucheshangpai);
		findViewById(R.id.title_back).setOnClickListener(new FinishClickListener(this));
	}
}
