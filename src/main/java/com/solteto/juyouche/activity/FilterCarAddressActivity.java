/*
 * Lets the user pick a region for a car filter and hands it back to the caller as a result.
 * onCreate sets up the views, then reads the province list from FilterDataManager and posts
 * message 0 to the activity's handler. Tapping a province reads its cities, shows the city list
 * and posts message 1. Tapping a city finishes with area 2 and both chosen beans, while the "all"
 * and current-location entries finish at once with area 0 or 1. While the province list scrolls, a
 * floating letter header follows the group of the top row, and the right-hand letter bar jumps the
 * list through letterPositions.
 */
package com.solteto.juyouche.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.R;
import com.solteto.juyouche.adapter.AreaListAdapter;
import com.solteto.juyouche.bean.CodeNameBean;
import com.solteto.juyouche.cache.FilterDataManager;
import com.solteto.juyouche.http.SharedPrefs;
import com.solteto.juyouche.widget.RightCharacterView;

import java.util.ArrayList;
import java.util.HashMap;

public class FilterCarAddressActivity extends BaseActivity implements
		View.OnClickListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener,
		RightCharacterView.OnTouchingLetterChangedListener {
	//列表数据源
	ArrayList<CodeNameBean> provinces = new ArrayList<CodeNameBean>();
	//A-Z中所有字母及对应的position
	HashMap<String, Integer> letterPositions = new HashMap<String, Integer>();
	//列表中，区分A-Z之间分割线的position
	ArrayList<Integer> sectionPositions = new ArrayList<Integer>();
	//列表当前滑动第一条显示项的section
	private int currentSection = -1;
	//列表中即将到达的下个section的position
	private int nextSectionPosition = -1;
	//城市列表数据源
	ArrayList<CodeNameBean> cities = new ArrayList<CodeNameBean>();
	//标题
	private TextView titleView = null;
	private TextView allTextView = null;
	//全国
	private TextView allAreaView = null;
	//当前定位地点
	private TextView locationView = null;
	ListView provinceList = null;
	ListView cityList = null;
	//浮动显示的section，显示A-Z
	private LinearLayout floatingHeader = null;
	private TextView floatingLetter = null;

	private RightCharacterView sideBar = null;// 右侧字母栏
	private RelativeLayout letterOverlay = null;// 提示框
	private TextView overlayLetter = null;// 提示框中心字母

	Context context = null;
	//缓存管理类
	private FilterDataManager dataManager = null;
	AreaListAdapter provinceAdapter = null;
	AreaListAdapter cityAdapter = null;
	//选中的省份/城市信息
	private CodeNameBean selectedProvince = null;
	private CodeNameBean selectedCity = null;
	private SharedPrefs prefsManager = null;
	//消息Handler
	private Handler handler = new FilterCarAddressHandler(this);

	private void initViews() {
		findViewById(R.id.title_back_img).setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title_name_text);
		titleView.setText(getString(R.string.title_filter_address));
		allTextView = (TextView) findViewById(R.id.filter_car_all_text);
		allAreaView = (TextView) findViewById(R.id.filter_car_all_tv);
		allAreaView.setOnClickListener(this);
		locationView = (TextView) findViewById(R.id.filter_car_location_tv);
		locationView.setOnClickListener(this);
		// Shows the saved province and city joined by a space; each key falls back to an empty
		// string when nothing has been stored.
		locationView.setText(prefsManager.getString("location_province", "")
				+ " " + prefsManager.getString("location_city", ""));
		provinceList = (ListView) findViewById(R.id.filter_car_province_list);
		provinceList.setOnItemClickListener(this);
		provinceList.setOnScrollListener(this);
		cityList = (ListView) findViewById(R.id.filter_car_city_list);
		// The city list stays hidden until a province is tapped.
		cityList.setVisibility(View.GONE);
		cityList.setOnItemClickListener(this);
		floatingHeader = (LinearLayout) findViewById(R.id.filter_car_float_header);
		floatingLetter = (TextView) findViewById(R.id.filter_car_float_header_tv);
		sideBar = (RightCharacterView) findViewById(R.id.filter_car_sideBar);
		sideBar.setOnTouchingLetterChangedListener(this);
		letterOverlay = (RelativeLayout) findViewById(R.id.filter_car_letter_overlay);
		overlayLetter = (TextView) findViewById(R.id.filter_car_letter_tv);
	}

	/**
	 * 加载省份对应的城市
	 */
	private void loadCities(int pid) {
		cityList.setVisibility(View.VISIBLE);
		// Replaces the city list with the chosen province's cities, looked up by the province
		// code.
		cities = dataManager.getCodeNamesByType(pid);
		if (cities.size() > 0) {
			// The message is queued rather than handled here, so the rows appear after this method
			// returns; an empty lookup sends nothing.
			handler.sendEmptyMessage(1);
		}
	}

	/**
	 * 加载省份信息
	 */
	private void loadProvinces() {
		provinces = dataManager.getCodeNames();
		if (provinces.size() > 0) {
			handler.sendEmptyMessage(0);
		}
	}

	/**
	 * 返回结果
	 */
	private void returnResult(int resultArea) {
		// Reuses the launching intent as the result, so any extras the caller put in come back
		// together with the area code.
		Intent intent = getIntent();
		Bundle bundle = new Bundle();
		bundle.putInt("area", resultArea);
		// Only area 2 carries the chosen beans; for 0 (all) and 1 (current location) the caller
		// gets just the code.
		if (resultArea == 2) {
			bundle.putSerializable("provinceBean", selectedProvince);
			bundle.putSerializable("cityBean", selectedCity);
		}
		intent.putExtras(bundle);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_img:
			finish();
			break;
		case R.id.filter_car_all_tv://全国
			returnResult(0);
			break;
		case R.id.filter_car_location_tv://定位地点
			returnResult(1);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_filter_car_address);
		context = this;
		dataManager = FilterDataManager.getInstance(getApplicationContext());
		prefsManager = new SharedPrefs(context);
		initViews();
		//是否隐藏“全国”选项
		boolean allgone = getIntent().getBooleanExtra("allWordGone", false);
		// When allWordGone is true, both the label and the clickable "all" entry are hidden, so
		// area 0 can no longer be returned.
		if (allgone) {
			allTextView.setVisibility(View.GONE);
			allAreaView.setVisibility(View.GONE);
		}
		loadProvinces();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch (parent.getId()) {
		case R.id.filter_car_province_list://选择省份
			// Ignores taps before provinces has loaded; position then indexes provinces directly,
			// so the adapter rows must keep this list's order.
			if (provinces.size() > 0) {
				selectedProvince = provinces.get(position);
				loadCities(selectedProvince.getCode());
				// Rebuilds the adapter data with the newly selected province's name and the same
				// section tables.
				provinceAdapter.setData(provinces, letterPositions,
						sectionPositions, selectedProvince.getName());
			}
			break;
		case R.id.filter_car_city_list://选择城市
			if (cities.size() > 0) {
				// Picking a city ends the screen, and the province chosen before it is returned as
				// well.
				selectedCity = cities.get(position);
				returnResult(2);//返回结果
			}
			break;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		switch (view.getId()) {
		case R.id.filter_car_province_list:
			if (sectionPositions.size() > 0) {
				// sectionPositions holds the adapter positions where each letter group starts, in
				// ascending order; nothing changes until the top row is one of them, so rows
				// inside a group keep the current header.
				if (sectionPositions.contains(firstVisibleItem)) {
					// Finds this row's section number and takes the start of the following
					// section, or -1 when this is the last section.
					int sectionIndex = sectionPositions.indexOf(firstVisibleItem);
					nextSectionPosition = sectionIndex + 1 < sectionPositions.size() ? sectionPositions
							.get(sectionIndex + 1) : -1;
					// currentSection stores the adapter position of the last group start seen at
					// the top, not a group index; its start value of -1 forces the first update.
					if (firstVisibleItem != currentSection) {
						ViewGroup.MarginLayoutParams mLayoutParams = (ViewGroup.MarginLayoutParams) floatingHeader
								.getLayoutParams();
						mLayoutParams.topMargin = 0;
						floatingHeader.setLayoutParams(mLayoutParams);
						floatingLetter.setText(String.valueOf(provinces.get(
								firstVisibleItem).getAleph()));
					}
					currentSection = firstVisibleItem;
				}
				// When the row just below the top row starts the next group, the floating header
				// slides up by the amount the top row's bottom edge overlaps it; a value of -1
				// (last group) never matches.
				if (nextSectionPosition == firstVisibleItem + 1) {
					View childView = view.getChildAt(0);
					if (childView != null) {
						int titleHeight = floatingHeader.getHeight();
						int bottom = childView.getBottom();
						ViewGroup.MarginLayoutParams mLayoutParams = (ViewGroup.MarginLayoutParams) floatingHeader
								.getLayoutParams();
						// Example: a 40 px header and a top row whose bottom is at 25 px give a
						// top margin of -15, so the next group's row appears to push the header
						// out.
						if (bottom < titleHeight) {
							float pushedDistance = bottom - titleHeight;
							mLayoutParams.topMargin = (int) pushedDistance;
							floatingHeader.setLayoutParams(mLayoutParams);
						} else {
							if (mLayoutParams.topMargin != 0) {
								mLayoutParams.topMargin = 0;
								floatingHeader.setLayoutParams(mLayoutParams);
							}
						}
					}
				}
			}
			break;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}

	@Override
	public void onTouchingLetterChanged(String s, boolean show) {
		if (show) {
			// While a letter is held, the overlay replaces the floating header; both are swapped
			// back when the finger lifts.
			if (!letterOverlay.isShown()) {
				letterOverlay.setVisibility(View.VISIBLE);
				floatingHeader.setVisibility(View.GONE);
			}
			overlayLetter.setText(s);
			// Jumps only while the province list is on screen and the letter has a recorded
			// position; any other letter leaves the list where it is.
			if (provinceList.isShown() && 
					provinces != null && provinces.size() > 0 && 
					letterPositions.size() > 0 && letterPositions.containsKey(s))
				provinceList.setSelection(letterPositions.get(s));
		} else {
			if (letterOverlay.isShown()) {
				letterOverlay.setVisibility(View.GONE);
				floatingHeader.setVisibility(View.VISIBLE);
			}
		}
	}
}
