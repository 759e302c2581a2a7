/*
 * Lets the user pick a city for the car market. On create it first chooses a province code,
 * preferring a manually changed one over the located one. It then starts CityDataLoader on a
 * background thread, with sourceType telling where province and city data come from, and at the
 * same time requests that province's cities over HTTP. Taps on a city or province go to
 * CityItemClickListener and ProvinceItemClickListener. Tapping the current-city label returns the
 * stored location to the caller with RESULT_OK.
 */
package com.solteto.juyouche.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.GridView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.Constants;
import com.solteto.juyouche.R;
import com.solteto.juyouche.adapter.CityAdapter;
import com.solteto.juyouche.adapter.ProvinceAdapter;
import com.solteto.juyouche.bean.CityBean;
import com.solteto.juyouche.bean.ProvinceBean;
import com.solteto.juyouche.http.HttpManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 车市城市选择：当前定位城市、所选省份的城市、全部省份（点省份弹出其城市）
 */
public class CityFilterNewActivity extends BaseActivity implements OnClickListener {
	//省市数据来源：0 启动时保存的省市文件，1 本地数据库
	int sourceType = 0;
	//对话框中选中城市所属的省份
	int provinceCode = -1;
	/**
	 * Name of the province that the city picked in the dialog belongs to; empty until set.
	 */
	String provinceName = "";
	//当前所选（或定位）的省份，其城市列在上方
	int locationProvinceCode = -1;
	List<ProvinceBean> provinces = null;
	ProvinceAdapter provinceAdapter = null;
	GridView provinceListView = null;
	List<CityBean> cities = new ArrayList<CityBean>();
	CityAdapter cityAdapter = null;
	GridView cityListView = null;
	View cityLayout = null;
	Handler handler = new CityFilterHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city_filter);
		findViewById(R.id.title_back).setOnClickListener(this);
		((TextView) findViewById(R.id.title_name)).setText(getString(R.string.city_filter_text));
		TextView currCityView = (TextView) findViewById(R.id.city_filter_curr_city);
		currCityView.setText(myShare.getString("location_city", ""));
		currCityView.setOnClickListener(this);
		cityLayout = findViewById(R.id.city_filter_all_cities_title);
		cityListView = (GridView) findViewById(R.id.city_filter_all_cities);
		cityListView.setOnItemClickListener(new CityItemClickListener(this));
		provinceListView = (GridView) findViewById(R.id.city_filter_all_provs_grid);
		provinceListView.setOnItemClickListener(new ProvinceItemClickListener(this));

		locationProvinceCode = myShare.getInt("location_modify_province_code", -1);
		// -1 means no modified province was saved, so the located one is used. If neither is
		// stored, the code stays -1 and is still sent as provinceid.
		if (locationProvinceCode == -1) {
			locationProvinceCode = myShare.getInt("location_province_code", -1);
		}
		// A missing or empty "city_json_path" selects 1, the database; any stored path selects 0,
		// the file.
		sourceType = "".equals(myShare.getString("city_json_path", "")) ? 1 : 0;
		showProgress();
		// The thread and the HTTP request below run at the same time, and only one progress
		// indicator is started for both.
		new Thread(new CityDataLoader(this)).start();
		RequestParams params = new RequestParams();
		params.put("provinceid", locationProvinceCode);
		HttpManager.getInstance(mCtx).get(mCtx, Constants.GETCITYS_URL, params, new CityListCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			finish();
			break;
		case R.id.city_filter_curr_city:
			// 回到定位城市
			intent = getIntent();
			intent.putExtra("curr_city", true);
			// Sends the stored location names, not anything picked on this screen; curr_city=true
			// marks this case for the caller.
			intent.putExtra("provs_name", myShare.getString("location_province", ""));
			intent.putExtra("city_name", myShare.getString("location_city", ""));
			setResult(RESULT_OK, intent);
			finish();
			break;
		}
	}
}
