/*
 * Shows an estimate for the car described by the extras it is started with. The name, registration
 * time, city and mileage are displayed directly. EstimatePriceTask runs on a worker thread with
 * the model code, mileage, province code and city code. Two tab listeners switch between the
 * buying and selling price views over three condition rows.
 */
package com.solteto.juyouche.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.GuJiaDetailsBean;

/**
 * 估价结果：新车指导价，收车价和卖车价下三种车况的价格
 */
public class GuJiaDetails extends BaseActivity {

	TextView guidePriceText = null;
	TextView b2bTab = null;
	TextView b2cTab = null;
	View priceRowA = null;
	View priceRowB = null;
	View priceRowC = null;
	TextView priceAText = null;
	TextView priceBText = null;
	TextView priceCText = null;
	GuJiaDetailsBean detailsBean = null;
	/**
	 * Holds the car_time2 extra, which is kept apart from car_time, the time that is displayed.
	 */
	String buyCarData = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gujia_details);
		Intent data = getIntent();
		buyCarData = data.getStringExtra("car_time2");
		((TextView) findViewById(R.id.car_details_name)).setText(data.getStringExtra("carContent"));
		((TextView) findViewById(R.id.gujia_details_time)).setText(data.getStringExtra("car_time"));
		((TextView) findViewById(R.id.gujia_details_city)).setText(data.getStringExtra("car_address"));
		((TextView) findViewById(R.id.gujia_details_mill)).setText(data.getStringExtra("car_mill") + getString(R.string.gujia_mill_unit));
		findViewById(R.id.title_back).setOnClickListener(new DetailsBackListener(this));
		guidePriceText = (TextView) findViewById(R.id.gujia_details_price);
		b2bTab = (TextView) findViewById(R.id.gujia_collect_price);
		b2cTab = (TextView) findViewById(R.id.gujia_buy_price);
		b2bTab.setOnClickListener(new B2BPriceTabListener(this));
		b2cTab.setOnClickListener(new B2CPriceTabListener(this));
		priceRowA = findViewById(R.id.a_iv);
		priceRowB = findViewById(R.id.b_iv);
		priceRowC = findViewById(R.id.c_iv);
		priceAText = (TextView) findViewById(R.id.gujia_details_chekuanglianghao_price);
		priceBText = (TextView) findViewById(R.id.gujia_details_zhengchangsunhao_price);
		priceCText = (TextView) findViewById(R.id.gujia_details_chekuangjiaocha_price);
		// modelCode must be sent as a String extra. getStringExtra returns null for a value that
		// was stored as an int.
		new Thread(new EstimatePriceTask(this, data.getStringExtra("modelCode"), data.getStringExtra("car_mill"),
				data.getStringExtra("provinceCode"), data.getStringExtra("cityCode"))).start();
	}
}
