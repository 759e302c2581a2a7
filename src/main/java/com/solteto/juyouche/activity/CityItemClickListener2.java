/*
 * Opens GuJiaCountryNewActivity for the tapped province, passing its code and name as ProvinceId
 * and ProvinceName, and waits for the chosen area to come back as a result.
 */
package com.solteto.juyouche.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solteto.juyouche.bean.GuJiaProvince;

/**
 * 省份点击跳转到下一级
 *
 */
class CityItemClickListener2 implements AdapterView.OnItemClickListener {
	final GuJiaCityNewActivity gjCityNewActivity;
	
	CityItemClickListener2(GuJiaCityNewActivity cityNewActivity) {
		gjCityNewActivity = cityNewActivity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(gjCityNewActivity, GuJiaCountryNewActivity.class);
		// The position indexes provinceList directly, so that list must be the same one the
		// adapter is showing.
		intent.putExtra("ProvinceId", ((GuJiaProvince) gjCityNewActivity.provinceList.get(position)).getCode());
		intent.putExtra("ProvinceName", ((GuJiaProvince) gjCityNewActivity.provinceList.get(position)).getName());
		// Request code 110 lets this activity's onActivityResult match the reply that
		// CountryItemClickListener sends back.
		gjCityNewActivity.startActivityForResult(intent, 110);
	}
}
