/*
 * Shows a fixed layout with no data loading; its only wired behavior is the title back button,
 * which gets a NianJianCloseListener holding this activity.
 */
package com.solteto.juyouche.activity;

import android.os.Bundle;

import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.R;

/**
 * 年检委托
 */
public class NianJianWeiTuoActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nianjianweituo);
		findViewById(R.id.title_back).setOnClickListener(new NianJianCloseListener(this));
	}
}
