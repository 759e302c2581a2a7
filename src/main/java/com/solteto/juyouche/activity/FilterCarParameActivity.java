/*
 * Shows one list of car filter options, chosen by the "parameType" extra, and returns the tapped
 * option to the caller. onCreate reads the type, initViews sets the matching title, and
 * loadOptions loads the matching string array into options and posts a message to the handler. A
 * tap puts the type under "paramsType", the option text under "content" and a numeric code under
 * "code", then finishes with RESULT_OK.
 */
package com.solteto.juyouche.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.R;
import com.solteto.juyouche.adapter.CarParamsAdapter;
import com.solteto.juyouche.bean.CarParamsBean;
import com.solteto.juyouche.cache.FilterDataManager;

import java.util.ArrayList;

public class FilterCarParameActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	/**
	 * -1 is the value when the extra is missing; no case in initViews, loadOptions or onItemClick
	 * matches it.
	 */
	private int paramType = -1;
	ArrayList<CarParamsBean> carParams = new ArrayList<CarParamsBean>();
	private TextView titleView = null;
	ListView listView = null;
	Context context = null;
	
	private FilterDataManager dataManager = null;
	CarParamsAdapter adapter = null;
	private Handler handler = new FilterCarParamHandler(this);
	/**
	 * Filled by loadOptions and read by onItemClick; a tapped position indexes this array, so the
	 * rows must appear in array order.
	 */
	String[] options;

	private void initViews() {
		findViewById(R.id.title_back_img).setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title_name_text);
		// Types 0 to 8 each set a title; any other value leaves the layout's default title.
		switch (paramType) {
		case 0:
			titleView.setText(getString(R.string.filter_car_lenz));
			break;
		case 1:
			titleView.setText(getString(R.string.filter_car_qudongxingshi));
			break;
		case 2:
			titleView.setText(getString(R.string.filter_car_bsx));
			break;
		case 3:
			titleView.setText(getString(R.string.filter_car_cartype));
			break;
		case 4:
			titleView.setText("颜色选择");
			break;
		case 5:
			titleView.setText(getString(R.string.filter_other_attribute));
			break;
		case 6:
			titleView.setText("价格选择");
			break;
		case 7:
			titleView.setText("颜色选择");
			break;
		case 8:
			titleView.setText(getString(R.string.publish_mileage_label));
			break;
		}
		listView = (ListView) findViewById(R.id.filter_car_params_list);
		listView.setOnItemClickListener(this);
	}

	/**
	 * 加载选项
	 */
	private void loadOptions() {
		// Types 0 to 3 send message 0 and types 4 to 8 send message 2, so the handler may fill the
		// list two ways.
		switch (paramType) {
		case 0://加载车龄列表
			options = getResources().getStringArray(R.array.array_filter_params_car_age);
			handler.sendEmptyMessage(0);
			break;
		case 1://加载驱动形式列表
			options = getResources().getStringArray(R.array.filter_car_params_driver_mode);
			if (options != null && options.length > 0) {
				handler.sendEmptyMessage(0);
			}
			break;
		case 2://加载变速箱列表
			options = getResources().getStringArray(R.array.filter_car_params_gear);
			if (options != null && options.length > 0) {
				handler.sendEmptyMessage(0);
			}
			break;
		case 3:
			options = getResources().getStringArray(R.array.filter_car_params_car_type); 
			if (options != null && options.length > 0) {
				handler.sendEmptyMessage(0);
			}
			break;
		case 4:
			options = getResources().getStringArray(R.array.publish_car_color); 
			if (options != null && options.length > 0) {
				handler.sendEmptyMessage(2);
			}
			break;
		case 5:
			options = getResources().getStringArray(R.array.filter_car_other_attributes); 
			if (options != null && options.length > 0) {
				handler.sendEmptyMessage(2);
			}
			break;
		case 6:
			options = getResources().getStringArray(R.array.filter_car_params_car_price); 
			if (options != null && options.length > 0) {
				handler.sendEmptyMessage(2);
			}
			break;
		case 7:
			options = getResources().getStringArray(R.array.filter_car_params_car_color); 
			if (options != null && options.length > 0) {
				handler.sendEmptyMessage(2);
			}
			break;
		case 8://加载求购里程列表
			options = getResources().getStringArray(R.array.array_filter_params_car_mile);
			handler.sendEmptyMessage(2);
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_img:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_filter_car_params);
		context = this;
		dataManager = FilterDataManager.getInstance(getApplicationContext());
		// The key read here is "parameType", while onItemClick writes the type back under
		// "paramsType".
		paramType = getIntent().getIntExtra("parameType", -1);
		// paramType must be set before initViews and loadOptions, because both of them switch on
		// it.
		initViews();
		loadOptions();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The launching intent is returned as the result, so any extras it already had are sent
		// back too.
		Intent intent = getIntent();
		intent.putExtra("paramsType", paramType);
		// For a type outside 0 to 8 no case matches, and the screen still finishes with RESULT_OK
		// carrying only paramsType.
		String content = "";
		switch (paramType) {
		case 0:
		case 1:
		case 2:
			if (options != null && options.length > 0) {
				// code is the zero-based row, so picking the third item gives code 2.
				content = options[position];
				intent.putExtra("content", content);
				intent.putExtra("code", position);
			}
			break;
		case 3:
			if (options != null && options.length > 0) {
				content = options[position];
				intent.putExtra("content", content);
				intent.putExtra("code", position);
			}
			break;
		case 4:
			if (options != null && options.length > 0) {
				content = options[position];
				intent.putExtra("content", content);
				// Colour codes start at 1, so the first item returns code 1; every other type
				// returns the plain position.
				intent.putExtra("code", position + 1);
			}
			break;
		case 5:
		case 6:
			if (options != null && options.length > 0) {
				content = options[position];
				intent.putExtra("content",content);
				intent.putExtra("code", position);
			}
			break;
		case 7:
		case 8:
			if (options != null && options.length > 0) {
				content = options[position];
				intent.putExtra("content",content);
				intent.putExtra("code", position);
			}
			break;
		}
		// Every tap ends the screen, so only one option is returned per visit.
		setResult(RESULT_OK, intent);
		finish();
	}
}
