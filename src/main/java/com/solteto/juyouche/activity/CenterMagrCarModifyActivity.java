/*
 * Shows one of the user's cars and offers mark-as-sold and delete. Every request goes through the
 * one CarModifyCallback, which branches on requestType, so carParams sets that type as it builds
 * each request. The carid extra is the only parameter apart from the status.
 */
package com.solteto.juyouche.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.Constants;
import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.CarDetailsBean;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.http.HttpManager;
import com.solteto.juyouche.utils.DialogUtils;

/**
 * 管理我的一辆车：查看车辆，标记已售，删除
 */
public class CenterMagrCarModifyActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * 0 取车辆信息 1 标记已售 2 删除
	 */
	int requestType = 0;
	/**
	 * Null until the first response; showCar reads it.
	 */
	CarDetailsBean carBean = null;
	private String carId = "";
	private TextView nameView = null;
	private TextView priceView = null;
	private TextView infoView = null;
	private TextView statusView = null;
	private HttpManager httpManager = null;
	private ApiCallback callback = new CarModifyCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_car_modify);
		httpManager = HttpManager.getInstance(mCtx);
		carId = getIntent().getStringExtra("carid");
		findViewById(R.id.title_back).setOnClickListener(this);
		((TextView) findViewById(R.id.title_name)).setText(getString(R.string.center_mager_car_source_title));
		TextView delView = (TextView) findViewById(R.id.title_right_tv);
		delView.setText(getString(R.string.car_modify_del));
		delView.setOnClickListener(this);
		nameView = (TextView) findViewById(R.id.car_modify_name);
		priceView = (TextView) findViewById(R.id.car_modify_price);
		infoView = (TextView) findViewById(R.id.car_modify_info);
		statusView = (TextView) findViewById(R.id.car_modify_status);
		statusView.setOnClickListener(this);
		showProgress();
		httpManager.get(mCtx, Constants.GETCARDETAILS_URL, carParams(0), callback);
	}

	/**
	 * Sets requestType as a side effect, so it is called right as the matching request is sent.
	 */
	private RequestParams carParams(int type) {
		requestType = type;
		RequestParams params = new RequestParams();
		params.put("carid", carId);
		return params;
	}

	/**
	 * 显示车辆信息，已售的车不能再标记
	 */
	final void showCar() {
		nameView.setText(carBean.getCarname());
		// The price followed by the unit string from resources.
		priceView.setText(carBean.getPrice() + getString(R.string.unit_unit));
		infoView.setText(carBean.getFirsttime() + "  " + carBean.getDriverdistance() + getString(R.string.unit_ten_thousand_mile) + "  "
				+ carBean.getCityname());
		// Only status 2 changes the button; other statuses leave it as the layout set it.
		if (carBean.getStatus() == 2) {
			statusView.setText(getString(R.string.car_sold));
			statusView.setEnabled(false);
		}
	}

	/**
	 * Delete request of type 2; on success the callback closes the screen.
	 */
	final void deleteCar() {
		showProgress();
		httpManager.post(mCtx, Constants.DELEUSEDCAR_URL, carParams(2), callback);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			finish();
			break;
		case R.id.title_right_tv:
			DialogUtils.showTwoButtonDialog(mCtx, getString(R.string.dialog_title_text), getString(R.string.car_modify_del_msg),
					getString(R.string.dialog_cofim_text), getString(R.string.dialog_cancel_text), new DeleteCarDialogListener(this));
			break;
		case R.id.car_modify_status:
			showProgress();
			RequestParams params = carParams(1);
			// Status 2 means sold, the same value the callback sets and showCar checks.
			params.put("status", 2);
			httpManager.post(mCtx, Constants.UPDATECARSTATUS_URL, params, callback);
			break;
		}
	}
}
