/*
 * Sets up the title bar with a visible back button and a fixed title, then attaches listeners to
 * two entry views, passing each this activity.
 */
package com.solteto.juyouche.chejianding;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.R;

/**
 * 车鉴定首页：VIN查询、我的报告
 */
public class CheJianDingActivity extends BaseActivity {

	private ImageView backButton = null;
	private TextView titleView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cjd_main);

		this.backButton = (ImageView) findViewById(R.id.backwords);
		this.backButton.setVisibility(View.VISIBLE);
		this.backButton.setOnClickListener(new CheJianDingCloseListener(this));
		this.titleView = (TextView) findViewById(R.id.title);
		this.titleView.setText("车鉴定");

		// Each listener receives this activity, so it can act on it without being an inner class.
		findViewById(R.id.chejianding_chaxun).setOnClickListener(new OpenVinListener(this));
		findViewById(R.id.chejianding_wodebaogao).setOnClickListener(new OpenMyReportListener(this));
	}

}
