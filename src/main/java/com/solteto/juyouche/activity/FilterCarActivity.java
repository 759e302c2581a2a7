/*
 * Reuses the FilterCarTopActivity screen and makes its keyword, approval, filter and range rows
 * visible. It also turns the search box into a tappable entry that is handled by
 * FilterCarTopClickListener.
 */
package com.solteto.juyouche.activity;

import android.os.Bundle;
import android.view.View;

import com.solteto.juyouche.R;

/**
 * 二手车 - 筛选：显示关键字页隐藏的筛选条件，搜索框打开关键字搜索页
 */
public class FilterCarActivity extends FilterCarTopActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every id here must exist in the layout in place after super.onCreate. Otherwise
		// findViewById returns null and setVisibility throws.
		int[] rows = { R.id.nav_right_text, R.id.car_filter_top_keyword, R.id.car_filter_top_approve,
				R.id.car_filter_approve_tab, R.id.car_approve_rb_all, R.id.car_filter_top_filter,
				R.id.car_filter_brand_title_ly, R.id.car_filter_address_title_ly, R.id.car_filter_cartype_title_ly,
				R.id.car_filter_colour_title_ly, R.id.car_filter_top_range, R.id.car_filter_range_price,
				R.id.car_filter_range_age, R.id.car_filter_range_mileage, R.id.car_search_top_button };
		for (int id : rows) {
			findViewById(id).setVisibility(View.VISIBLE);
		}
		// 搜索框只作入口
		findViewById(R.id.search_car_top_input).setFocusable(false);
		// The input and the button each get their own instance of the same listener type, so
		// tapping either one takes the same path.
		findViewById(R.id.search_car_top_input).setOnClickListener(new FilterCarTopClickListener(this));
		findViewById(R.id.search_car_top_button).setOnClickListener(new FilterCarTopClickListener(this));
	}
}
