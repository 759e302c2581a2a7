/*
 * Gathers the inputs for a used-car price estimate: the car model, the province and city, the
 * registration time and the mileage. Each picker is opened by its own listener. The model picker
 * and the region picker return through onActivityResult under request codes 100 and 120, and their
 * results are kept in package-visible fields.
 */
package com.solteto.juyouche.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.R;

/**
 * 二手车估价：选择车款、城市、上牌时间，填写里程后估价
 */
public class GuJiaActivity extends BaseActivity {

	TextView carView = null;
	TextView addressView = null;
	TextView timeView = null;
	EditText mileageView = null;
	// 车款编号，0 为未选
	int modelCode = 0;
	/**
	 * Display text of the chosen model, taken from the "content" extra.
	 */
	String carContent = "";
	String provinceCode = "";
	String cityCode = "";
	// 估价接口用的上牌时间
	String time2 = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gujia);
		findViewById(R.id.title_back).setOnClickListener(new BackClickListener(this));
		carView = (TextView) findViewById(R.id.car_info);
		carView.setOnClickListener(new BrandClickListener(this));
		addressView = (TextView) findViewById(R.id.car_address);
		addressView.setOnClickListener(new CityClickListener(this));
		timeView = (TextView) findViewById(R.id.car_time);
		timeView.setOnClickListener(new DateClickListener(this));
		mileageView = (EditText) findViewById(R.id.car_mill);
		findViewById(R.id.gujia_now).setOnClickListener(new SubmitClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker leaves the earlier choice untouched.
		if (resultCode != RESULT_OK) {
			return;
		}
		switch (requestCode) {
		// 车款
		case 100:
			// Falls back to 0, the "not chosen" value, if the extra is missing.
			modelCode = data.getIntExtra("modelCode", 0);
			carContent = data.getStringExtra("content");
			carView.setText(carContent);
			break;
		// 省份和城市
		case 120:
			provinceCode = data.getStringExtra("provinceId");
			// The city code is read from the countryId extra.
			cityCode = data.getStringExtra("countryId");
			addressView.setText(data.getStringExtra("provinceName") + " " + data.getStringExtra("countryName"));
			break;
		}
	}
}
