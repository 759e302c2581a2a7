/*
 * Menu screen for transfer services. Each of the five entries and the back button gets its own
 * listener object holding this activity; no other logic runs here.
 */
package com.solteto.juyouche.activity;

import android.os.Bundle;

import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.R;

/**
 * 过户服务：本地过户、旧车上牌、年检委托、转籍提档、代办临牌
 */
public class GuoHuShouYeActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guohu);
		findViewById(R.id.title_back).setOnClickListener(new GuoHuBackListener(this));
		findViewById(R.id.bendiguohu).setOnClickListener(new LocalGuoHuClickListener(this));
		findViewById(R.id.jiucheshangpai).setOnClickListener(new UsedCarAuctionClickListener(this));
		findViewById(R.id.nianjianweituo).setOnClickListener(new AnnualInspectionEntryListener(this));
		findViewById(R.id.zhuanjitidang).setOnClickListener(new SpecialTopicListener(this));
		findViewById(R.id.daibanlinpai).setOnClickListener(new PendingListener(this));
	}
}
