/*
 * Lets the user pick a region by drilling down from a province list to a city list to a county
 * list inside one ViewFlipper, then hands the choice back through setResult on the launching
 * intent. initViews wires each list to onItemClick and starts a background province load. Each
 * pick that goes deeper stores the chosen bean, moves level forward and flips to the next page.
 * goBack undoes one step, or finishes the screen on the first page. The result's "type" extra
 * tells how deep the choice went and which code and name extras are filled.
 */
package com.solteto.juyouche.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.R;
import com.solteto.juyouche.adapter.CityAdapter;
import com.solteto.juyouche.adapter.ProvinceSimpleAdapter;
import com.solteto.juyouche.bean.CityBean;
import com.solteto.juyouche.bean.CountyBean;
import com.solteto.juyouche.bean.ProvinceBean;

import java.util.List;

public class PublishCarAddressActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	private ImageView backButton = null;
	private TextView titleView = null;
	private ViewFlipper flipper = null;

	ListView provinceList = null;
	TextView provinceTab = null;

	ListView cityList = null;
	TextView cityTab = null;

	TextView countyTab = null;
	ListView countyList = null;

	// 0 = province list, 1 = city list, 2 = county list
	private int level = 0;

	/**
	 * Read from the "allhead" intent extra; when true, position 0 of the province and city lists
	 * is taken as a choice of the whole level rather than an entry to drill into.
	 */
	boolean allHead = false;

	List<ProvinceBean> provinces = null;
	ProvinceBean province = null;

	List<CityBean> cities = null;
	CityBean city = null;

	List<CountyBean> counties = null;
	private CountyBean county = null;

	ProvinceSimpleAdapter provinceAdapter = null;
	CityAdapter cityAdapter = null;
	CityAdapter countyAdapter = null;

	/**
	 * Receives message 1 after the flip to the city page and message 2 after the flip to the
	 * county page.
	 */
	Handler handler = new PublishCarAddressHandler(this);

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.btn_back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.txt_title);
		titleView.setText("选择地区");

		flipper = (ViewFlipper) findViewById(R.id.layout_flipper);

		provinceList = (ListView) findViewById(R.id.list_province);
		provinceList.setOnItemClickListener(this);

		provinceTab = (TextView) findViewById(R.id.tab_province);
		provinceTab.setOnClickListener(this);

		cityList = (ListView) findViewById(R.id.list_city);
		cityList.setOnItemClickListener(this);

		cityTab = (TextView) findViewById(R.id.tab_city);
		cityTab.setOnClickListener(this);

		countyTab = (TextView) findViewById(R.id.tab_county);
		countyTab.setOnClickListener(this);

		countyList = (ListView) findViewById(R.id.list_county);
		countyList.setOnItemClickListener(this);

		loadProvinces();
	}

	/**
	 * Progress is shown first, then LoadProvinceTask runs off the UI thread, so provinces stays
	 * null until that task sets it; a tap on the province list needs it to be set already.
	 */
	private void loadProvinces() {
		showProgress();
		new Thread(new LoadProvinceTask(this)).start();
	}

	/**
	 * Steps back one page: level 2 returns to the city page (level 1), level 1 to the province
	 * page (level 0), and level 0 closes the screen with no result set. The right-push animations
	 * mirror the left-push ones used going forward.
	 */
	private void goBack() {
		switch (level) {
		case 0:
			finish();
			break;
		case 1:
			flipper.setInAnimation(AnimationUtils.loadAnimation(mCtx,
					R.anim.push_right_in));
			flipper.setOutAnimation(AnimationUtils.loadAnimation(mCtx,
					R.anim.push_right_out));
			flipper.showPrevious();
			level = 0;
			break;
		case 2:
			flipper.setInAnimation(AnimationUtils.loadAnimation(mCtx,
					R.anim.push_right_in));
			flipper.setOutAnimation(AnimationUtils.loadAnimation(mCtx,
					R.anim.push_right_out));
			flipper.showPrevious();
			level = 1;
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			goBack();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.publish_car_address);

		allHead = getIntent().getBooleanExtra("allhead", false);

		initViews();
	}

	@Override
	public void onItemClick(AdapterView<?> list, View view, int pos, long id) {
		switch (list.getId()) {
		case R.id.list_province:
			if (provinces.size() > 0) {
				if (allHead && pos == 0) {
					Intent intent = getIntent();
					intent.putExtra("type", 0);
					setResult(RESULT_OK, intent);
					finish();
				} else {
					// Example: tapping position 3 stores provinces.get(3) and its cities; if that
					// city list is null or empty, level stays 0 and the page does not flip.
					province = provinces.get(pos);
					cities = province.getCitys();
					if (cities != null && cities.size() > 0) {
						level = 1;
						flipper.setInAnimation(AnimationUtils.loadAnimation(
								mCtx, R.anim.push_left_in));
						flipper.setOutAnimation(AnimationUtils.loadAnimation(
								mCtx, R.anim.push_left_out));
						flipper.showNext();
						handler.sendEmptyMessage(1);
					}
				}
			}
			break;
		case R.id.list_city:
			// Type 3 returns the province only, taken from the province stored by the earlier
			// pick.
			if (allHead && pos == 0) {
				Intent intent = getIntent();
				intent.putExtra("type", 3);
				intent.putExtra("prov_code", province.getCode());
				intent.putExtra("prov_name", province.getName());
				setResult(RESULT_OK, intent);
				finish();
			} else {
				city = cities.get(pos);
				counties = city.getCountys();
				if (counties != null && counties.size() > 0) {
					level = 2;
					flipper.setInAnimation(AnimationUtils.loadAnimation(mCtx,
							R.anim.push_left_in));
					flipper.setOutAnimation(AnimationUtils.loadAnimation(mCtx,
							R.anim.push_left_out));
					flipper.showNext();
					handler.sendEmptyMessage(2);
				} else {
					// A city with no counties ends the pick here: type 2 carries the province and
					// city codes and names.
					Intent intent = getIntent();
					intent.putExtra("type", 2);
					intent.putExtra("prov_code", province.getCode());
					intent.putExtra("prov_name", province.getName());
					intent.putExtra("city_code", city.getCode());
					intent.putExtra("city_name", city.getName());
					setResult(RESULT_OK, intent);
					finish();
				}
			}
			break;
		case R.id.list_county:
			Intent intent = getIntent();
			// Position 0 of the county list returns the city as a whole (type 2, same extras as a
			// city without counties); any other position returns type 1, with the county under the
			// country_code and country_name keys.
			if (pos == 0) {
				intent.putExtra("type", 2);
				intent.putExtra("prov_code", province.getCode());
				intent.putExtra("prov_name", province.getName());
				intent.putExtra("city_code", city.getCode());
				intent.putExtra("city_name", city.getName());
			} else {
				county = counties.get(pos);
				intent.putExtra("type", 1);
				intent.putExtra("prov_code", province.getCode());
				intent.putExtra("prov_name", province.getName());
				intent.putExtra("city_code", city.getCode());
				intent.putExtra("city_name", city.getName());
				intent.putExtra("country_code", county.getCode());
				intent.putExtra("country_name", county.getName());
			}

			setResult(RESULT_OK, intent);
			finish();
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			goBack();
			break;
		}
		return false;
	}

}
