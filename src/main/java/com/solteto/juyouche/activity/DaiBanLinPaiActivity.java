/*
 * Shows a static page from activity_daibanlinpai; the only wired behavior is the title back
 * button, handled by DaiBanCloseListener.
 */
package com.solteto.juyouche.activity;

import android.os.Bundle;

import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.R;

/**
 * 代办临牌
 */
public class DaiBanLinPaiActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_daibanlinpai);
		findViewById(R.id.title_back).setOnClickListener(new DaiBanCloseListener(this));
	}
}
