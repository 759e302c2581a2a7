/*
 * Collects used-car search criteria and starts FilterCarResultActivity in one of two ways: with
 * only a keyword (onlyKey true), or with every criterion (onlyKey false). The criteria are a
 * keyword, an approve type, brand/series/model, region, body type, color, and price, age and
 * mileage ranges. Brand, region, body type and color are chosen in child activities started with
 * request codes 100, 300, 400 and 200. onActivityResult copies their results into the ID fields
 * and summary labels. The range bars report thumb indexes into string arrays loaded from
 * resources. The keyword box keeps a comma-separated search history in myShare, which its click
 * handler trims to five entries and shows as a dropdown.
 */
package com.solteto.juyouche.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.R;
import com.solteto.juyouche.rangebar.OnRangeBarChangeListener;
import com.solteto.juyouche.rangebar.RangeBar;
import com.solteto.juyouche.utils.CommonUtils;

/**
 * 二手车 - 筛选条件列表
 *
 */
public class FilterCarTopActivity extends BaseActivity implements
		View.OnClickListener, RadioGroup.OnCheckedChangeListener,
		OnRangeBarChangeListener {

	private ImageView backImage = null;
	private TextView titleView = null;
	private TextView resetView = null;
	private AutoCompleteTextView searchInput = null;
	private RadioGroup approveTypeGroup = null;
	private RadioButton allApproveRadio = null;
	private TextView brandView = null;
	private TextView addressView = null;
	private TextView carTypeView = null;
	private TextView colorView = null;
	private RangeBar priceBar = null;
	private RangeBar ageBar = null;
	private RangeBar mileageBar = null;

	/**
	 * Label arrays loaded from resources. onRangeChangeListener indexes into them with thumb
	 * positions, and each bar's tick count is set to its array's length.
	 */
	private String[] priceValues = null;
	private String[] ageValues = null;
	private String[] mileageValues = null;

	// 筛选条件
	private int brandId = 0;
	/**
	 * Like brandId, 0 means no restriction. onActivityResult zeroes the lower levels whenever a
	 * higher level is picked alone.
	 */
	private int categoryId = 0;
	private int modelId = 0;
	/**
	 * Region IDs, where 0 means unrestricted. A result picked at province level leaves cityId and
	 * countyId at 0.
	 */
	private int provinceId = 0;
	private int cityId = 0;
	private int countyId = 0;
	/**
	 * -1 means any body type or color. It is also the default read when a picker result carries no
	 * "code" extra.
	 */
	private int carTypeCode = -1;
	private int colorCode = -1;
	/**
	 * Range bounds are kept as the label strings themselves, not numbers, and are sent unchanged
	 * to the results screen. resetFilters restores these same defaults.
	 */
	private String priceLowest = "0";
	private String priceHighest = "不限";
	private String ageLowest = "0";
	private String ageHighest = "不限";
	private String mileageLowest = "0";
	private String mileageHighest = "不限";
	/**
	 * -1 means all, 1 means the person tab and 2 the business tab, as set in onCheckedChanged.
	 */
	private int approveType = -1;

	/**
	 * Rebuilt on every click of the search input from the stored history.
	 */
	ArrayAdapter<String> historyAdapter = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.filter_car_top);

		initViews();
	}

	/**
	 * Binds the views and their listeners, but sets most filter sections GONE. These are the
	 * approve tabs, the four picker rows, the three range bars, the criteria search button and the
	 * section containers, so only keyword search is visible. Their listeners are still attached.
	 */
	private void initViews() {
		backImage = (ImageView) findViewById(R.id.nav_back_img);
		backImage.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.nav_title_text);
		titleView.setText("筛选");
		resetView = (TextView) findViewById(R.id.nav_right_text);
		resetView.setVisibility(View.VISIBLE);
		resetView.setText("重置");
		// The label ends up GONE despite the VISIBLE call above. The reset click listener below
		// stays attached.
		resetView.setVisibility(View.GONE);
		resetView.setOnClickListener(this);
		searchInput = (AutoCompleteTextView) findViewById(R.id.search_car_top_input);
		searchInput.setOnClickListener(this);
		searchInput
				.setOnFocusChangeListener(new SearchHistoryFocusListener(this));
		findViewById(R.id.search_car_top_button).setOnClickListener(this);
		approveTypeGroup = (RadioGroup) findViewById(R.id.car_filter_approve_tab);
		approveTypeGroup.setVisibility(View.GONE);
		approveTypeGroup.setOnCheckedChangeListener(this);
		allApproveRadio = (RadioButton) findViewById(R.id.car_approve_rb_all);
		allApproveRadio.setVisibility(View.GONE);

		findViewById(R.id.car_filter_brand_title_ly).setOnClickListener(this);
		findViewById(R.id.car_filter_brand_title_ly).setVisibility(View.GONE);
		brandView = (TextView) findViewById(R.id.car_filter_brand_close_title);

		findViewById(R.id.car_filter_address_title_ly).setOnClickListener(this);
		findViewById(R.id.car_filter_address_title_ly).setVisibility(View.GONE);
		addressView = (TextView) findViewById(R.id.car_filter_address_close_title);

		findViewById(R.id.car_filter_cartype_title_ly).setOnClickListener(this);
		findViewById(R.id.car_filter_cartype_title_ly).setVisibility(View.GONE);
		carTypeView = (TextView) findViewById(R.id.car_filter_cartype_close_title);

		findViewById(R.id.car_filter_colour_title_ly).setOnClickListener(this);
		findViewById(R.id.car_filter_colour_title_ly).setVisibility(View.GONE);
		colorView = (TextView) findViewById(R.id.car_filter_colour_close_title);

		priceValues = getResources().getStringArray(R.array.car_price);
		priceBar = (RangeBar) findViewById(R.id.car_filter_range_price);
		priceBar.setVisibility(View.GONE);
		// The tick count equals the array length, so each thumb index the bar reports maps to
		// exactly one label in priceValues. The age and mileage bars follow the same pattern.
		priceBar.setValues(priceValues);
		priceBar.setTickCount(priceValues.length);
		priceBar.setTickHeight(0f);
		priceBar.setBarWeight(1);
		priceBar.setThumbRadius(-1);
		priceBar.setOnRangeBarChangeListener(this);

		ageValues = getResources().getStringArray(R.array.car_age);
		ageBar = (RangeBar) findViewById(R.id.car_filter_range_age);
		ageBar.setVisibility(View.GONE);
		ageBar.setValues(ageValues);
		ageBar.setTickCount(ageValues.length);
		ageBar.setTickHeight(0f);
		ageBar.setBarWeight(1);
		ageBar.setThumbRadius(-1);
		ageBar.setOnRangeBarChangeListener(this);

		mileageValues = getResources().getStringArray(R.array.car_mileage);
		mileageBar = (RangeBar) findViewById(R.id.car_filter_range_mileage);
		mileageBar.setVisibility(View.GONE);
		mileageBar.setValues(mileageValues);
		mileageBar.setTickCount(mileageValues.length);
		mileageBar.setTickHeight(0f);
		mileageBar.setBarWeight(1);
		mileageBar.setThumbRadius(-1);
		mileageBar.setOnRangeBarChangeListener(this);

		findViewById(R.id.car_search_top_button).setOnClickListener(this);
		findViewById(R.id.car_search_top_button).setVisibility(View.GONE);
		findViewById(R.id.car_filter_top_keyword).setVisibility(View.GONE);
		findViewById(R.id.car_filter_top_approve).setVisibility(View.GONE);
		findViewById(R.id.car_filter_top_filter).setVisibility(View.GONE);
		findViewById(R.id.car_filter_top_range).setVisibility(View.GONE);
	}

	/**
	 * 保存搜索历史，新的关键字插到最前面
	 */
	private void saveSearchHistory(AutoCompleteTextView input) {
		// Reads the raw, untrimmed text. History is stored newest first, each entry followed by a
		// comma. For example, history "audi," plus key "bmw" becomes "bmw,audi,". A key already
		// present is neither added again nor moved to the front.
		String key = input.getText().toString();
		String history = myShare.getString("history", "");
		// With no stored history, the key alone is written, still with its trailing comma, so
		// later splits and contains checks see the same format.
		if (!"".equals(history)) {
			if (!history.contains(key + ",")) {
				StringBuilder sb = new StringBuilder(history);
				sb.insert(0, key + ",");
				myShare.put("history", sb.toString());
			}
		} else {
			myShare.put("history", (key + ","));
		}
	}

	@Override
	public void onRangeChangeListener(RangeBar rangeBar, int leftThumbIndex,
			int rightThumbIndex) {
		// The bar's view ID picks which pair of fields to update. For example, on the price bar a
		// left index of 1 and a right index of 3 set priceLowest to priceValues[1] and
		// priceHighest to priceValues[3].
		switch (rangeBar.getId()) {
		case R.id.car_filter_range_price:
			priceLowest = priceValues[leftThumbIndex];
			priceHighest = priceValues[rightThumbIndex];
			break;
		case R.id.car_filter_range_age:
			ageLowest = ageValues[leftThumbIndex];
			ageHighest = ageValues[rightThumbIndex];
			break;
		case R.id.car_filter_range_mileage:
			mileageLowest = mileageValues[leftThumbIndex];
			mileageHighest = mileageValues[rightThumbIndex];
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// These request codes must match those passed to startActivityForResult in onClick. Non-OK
		// results change nothing.
		switch (requestCode) {
		case 100: //品牌车系车型
			if (resultCode == RESULT_OK) {
				// filterId gives the depth of the choice: 1 is brand, 2 is series, 3 is model.
				// Deeper levels also carry the upper codes. Any other value updates the label but
				// leaves all three IDs unchanged.
				int type = data.getIntExtra("filterId", 0);
				String brandName = data.getStringExtra("content");
				brandView.setText(brandName);
				switch (type) { // 不同等级传递参数不同
				case 1: // 品牌
					brandId = data.getIntExtra("brandCode", 0);
					categoryId = 0;
					modelId = 0;
					break;
				case 2: // 车系
					brandId = data.getIntExtra("brandCode", 0);
					categoryId = data.getIntExtra("categoryCode", 0);
					modelId = 0;
					break;
				case 3: // 车型
					brandId = data.getIntExtra("brandCode", 0);
					categoryId = data.getIntExtra("categoryCode", 0);
					modelId = data.getIntExtra("modelCode", 0);
					break;
				}
			}
			break;
		case 200: // 外观颜色
			if (resultCode == RESULT_OK) {
				colorCode = data.getIntExtra("code", -1);
				String colorContent = data.getStringExtra("content");
				colorView.setText(colorContent);
			}
			break;
		case 300: // 地址
			if (resultCode == RESULT_OK) {
				// Only types 0 to 3 are handled. Any other type leaves both the IDs and the label
				// unchanged.
				int filterType = data.getIntExtra("type", 0); // 类型
				// 不限
				if (filterType == 0) {
					provinceId = 0;
					cityId = 0;
					countyId = 0;
					addressView.setText("不限");
				}
				// 选择区选项，参数传递省ID、市ID、区ID
				else if (filterType == 1) {
					provinceId = data.getIntExtra("prov_code", 0);
					String provinceName = data.getStringExtra("prov_name");
					cityId = data.getIntExtra("city_code", 0);
					String cityName = data.getStringExtra("city_name");
					countyId = data.getIntExtra("country_code", 0);
					String countryName = data.getStringExtra("country_name");
					addressView.setText(provinceName + " " + cityName + " " + countryName);
				}
				// 选择市选项，参数传递省ID、市ID
				else if (filterType == 2) {
					provinceId = data.getIntExtra("prov_code", 0);
					String provinceName = data.getStringExtra("prov_name");
					cityId = data.getIntExtra("city_code", 0);
					String cityName = data.getStringExtra("city_name");
					countyId = 0;
					addressView.setText(provinceName + " " + cityName);
				}
				// 选择省选项，参数传递省ID
				else if (filterType == 3) {
					provinceId = data.getIntExtra("prov_code", 0);
					String provinceName = data.getStringExtra("prov_name");
					cityId = 0;
					countyId = 0;
					addressView.setText(provinceName);
				}
			}
			break;
		case 400: // 车型
			if (resultCode == RESULT_OK) {
				carTypeCode = data.getIntExtra("code", -1);
				String carTypeName = data.getStringExtra("content");
				carTypeView.setText(carTypeName);
			}
			break;
		}
		// The base class runs after this activity's own handling, for every request code.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Only the approve tab group is handled. A checked ID outside the three radios leaves
		// approveType as it was.
		switch (group.getId()) {
		case R.id.car_filter_approve_tab:
			switch (checkedId) {
			case R.id.car_approve_rb_all:
				approveType = -1;
				break;
			case R.id.car_approve_rb_person:
				approveType = 1;
				break;
			case R.id.car_approve_rb_biz:
				approveType = 2;
				break;
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.nav_back_img: // 返回
			finish();
			break;
		case R.id.nav_right_text: // 重置
			resetFilters();
			break;
		case R.id.search_car_top_input: {
			// This local shadows the field, but it is the same view, since this case only fires
			// for the search input.
			AutoCompleteTextView searchInput = (AutoCompleteTextView) v; //搜索词输入框
			String history = myShare.getString("history", ""); // 搜索历史
			if (!"".equals(history)) {
				// split drops the trailing empty element left by the final comma, so "a,b," gives
				// ["a","b"].
				String[] array = history.split(",");
				// Above five entries, the first five (the newest, since saves prepend) are shown
				// and written back without a trailing comma. For example, seven stored keys are
				// rewritten as "k1,k2,k3,k4,k5".
				if (array.length > 5) {
					String[] shortArray = new String[5];
					System.arraycopy(array, 0, shortArray, 0, 5);
					historyAdapter = new ArrayAdapter<String>(mCtx,
							R.layout.simple_dropdown_item, R.id.value,
							shortArray);
					StringBuilder sb = new StringBuilder();
					for (int i = 0; i < shortArray.length; i++) {
						sb.append(shortArray[i]).append(",");
					}
					// Drops the last comma the loop appended.
					String save = sb.toString().substring(0,
							sb.length() - 1);
					myShare.put("history", save);
				} else {
					historyAdapter = new ArrayAdapter<String>(mCtx,
							R.layout.simple_dropdown_item, R.id.value, array);
				}
				searchInput.setAdapter(historyAdapter);
				searchInput.showDropDown();
			}
			break;
		}
		case R.id.search_car_top_button: { // 按关键词搜索
			// 根据关键字搜索
			String keyTmp = searchInput.getText().toString().trim();
			if (!"".equals(keyTmp)) {
				// 存历史记录
				saveSearchHistory(searchInput);
				Intent intent = new Intent(this, FilterCarResultActivity.class);
				Bundle bundle = new Bundle();
				bundle.putBoolean("onlyKey", true);
				bundle.putString("searchkey", keyTmp);
				intent.putExtras(bundle);
				startActivity(intent);
			} else {
				CommonUtils.showToast(mCtx, "请输入筛选关键字");
			}
			break;
		}
		case R.id.car_search_top_button: { // 按筛选条件搜索
			// Every criterion is sent, including untouched defaults. Ranges go as label strings,
			// such as "0" and "不限", and not as indexes.
			Bundle bundle = new Bundle();
			bundle.putBoolean("onlyKey", false);
			bundle.putInt("approvetype", approveType);
			bundle.putInt("color", colorCode);
			bundle.putInt("brandid", brandId);
			bundle.putInt("categoryid", categoryId);
			bundle.putInt("modelid", modelId);
			bundle.putInt("provinceid", provinceId);
			bundle.putInt("cityid", cityId);
			bundle.putInt("countyid", countyId);
			bundle.putInt("cartype", carTypeCode);
			bundle.putString("pricelowest", priceLowest);
			bundle.putString("pricehighest", priceHighest);
			bundle.putString("caragelowest", ageLowest);
			bundle.putString("caragehighest", ageHighest);
			bundle.putString("mileagelowest", mileageLowest);
			bundle.putString("mileagehighest", mileageHighest);
			Intent intent = new Intent(this, FilterCarResultActivity.class);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		}
		case R.id.car_filter_brand_title_ly: // 品牌
			// Retargets the shared intent. Request code 100 is the value onActivityResult matches
			// for brand results, and the same pattern holds for 300, 400 and 200 below.
			intent.setClass(this, BrandFilterActivity.class);
			intent.putExtra("isPublic", false); // 筛选
			startActivityForResult(intent, 100);
			break;
		case R.id.car_filter_address_title_ly: // 地址
			intent.setClass(this, PublishCarAddressActivity.class);
			intent.putExtra("allhead", true);
			startActivityForResult(intent, 300);
			break;
		case R.id.car_filter_cartype_title_ly: // 车型
			intent.setClass(this, FilterCarParameActivity.class);
			intent.putExtra("parameType", 3);
			startActivityForResult(intent, 400);
			break;
		case R.id.car_filter_colour_title_ly: // 颜色
			intent.setClass(this, FilterCarParameActivity.class);
			intent.putExtra("parameType", 4);
			startActivityForResult(intent, 200);
			break;
		}
	}

	/**
	 * 重置筛选
	 */
	private void resetFilters() {
		// Restores the same defaults as the field initializers and moves each bar back with
		// reset(). Checking the all radio can also fire onCheckedChanged, which sets approveType
		// to -1 again.
		searchInput.setText("");
		approveType = -1;
		allApproveRadio.setChecked(true);
		brandId = 0;
		categoryId = 0;
		modelId = 0;
		brandView.setText("不限");
		provinceId = 0;
		cityId = 0;
		countyId = 0;
		addressView.setText("不限");
		carTypeCode = -1;
		carTypeView.setText("不限");
		colorCode = -1;
		colorView.setText("不限");
		priceLowest = "0";
		priceHighest = "不限";
		priceBar.reset();
		ageLowest = "0";
		ageHighest = "不限";
		ageBar.reset();
		mileageLowest = "0";
		mileageHighest = "不限";
		mileageBar.reset();
	}
}
