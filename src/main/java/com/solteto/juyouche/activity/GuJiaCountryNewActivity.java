/*
 * Lists the cities of the province named by the ProvinceId and ProvinceName extras. A
 * CountryNewLoadTask thread calls loadData, which fetches the areas on the worker thread and then
 * binds them on the UI thread.
 */
package com.solteto.juyouche.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.GuJiaProvince;

import java.util.ArrayList;
import java.util.List;

/**
 * 估价选择城市：列出所选省份的城市
 */
public class GuJiaCountryNewActivity extends BaseActivity {

	ListView listView = null;
	CountryListAdapter adapter = null;
	List<GuJiaProvince> countryList = new ArrayList<GuJiaProvince>();
	/**
	 * Overwritten in onCreate. getStringExtra gives null if the extra is absent.
	 */
	String provinceId = "";
	String provinceName = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gujia_country);
		provinceId = getIntent().getStringExtra("ProvinceId");
		provinceName = getIntent().getStringExtra("ProvinceName");
		((TextView) findViewById(R.id.title_name)).setText(provinceName);
		findViewById(R.id.title_back).setOnClickListener(new CountryNewBackListener(this));
		listView = (ListView) findViewById(R.id.filter_city_listview);
		listView.setOnItemClickListener(new CountryItemClickListener(this));
		new Thread(new CountryNewLoadTask(this)).start();
	}

	/**
	 * 在工作线程取省份下的城市，取到后在界面线程绑定
	 */
	void loadData(String parentId) {
		// countryList is reassigned off the UI thread, and CountryAdapterBinder then binds it on
		// the UI thread.
		countryList = JuYouCheApi.fetchAreas(parentId);
		runOnUiThread(new CountryAdapterBinder(this));
	}
}
