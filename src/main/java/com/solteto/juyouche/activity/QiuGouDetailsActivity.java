/*
 * Shows one purchase request and lets the merchant take it and then submit a car for it. onCreate
 * fetches the details by the "id" and "merchantId" extras, with a QiuGouDetailsCallback handling
 * the reply. detailsBean is filled outside this class before showDetails renders it. orderState
 * drives the action button: 0 posts a take-order request, and 1 opens the car picker with request
 * code 100. A picked car is then posted with the order number.
 */
package com.solteto.juyouche.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.Constants;
import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.QiuGouDetailsBean;
import com.solteto.juyouche.http.HttpManager;

/**
 * 求购详情：接单，接单后从我的车源中选车提交
 */
public class QiuGouDetailsActivity extends BaseActivity implements View.OnClickListener {

	QiuGouDetailsBean detailsBean = null;
	TextView actionButton = null;
	// 0 未接单，1 已接单
	int orderState = 0;
	private String demandId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qiugou_details);
		findViewById(R.id.title_back).setOnClickListener(this);
		((TextView) findViewById(R.id.title_name)).setText(getString(R.string.qiugou_details_title));
		actionButton = (TextView) findViewById(R.id.qiugou_details_action_btn);
		actionButton.setOnClickListener(this);
		demandId = getIntent().getStringExtra("id");
		RequestParams params = new RequestParams();
		params.put("id", demandId);
		params.put("merchantid", getIntent().getStringExtra("merchantId"));
		showProgress();
		HttpManager.getInstance(mCtx).get(mCtx, Constants.GETDEMAND_URL, params, new QiuGouDetailsCallback(this));
	}

	void showDetails() {
		QiuGouDetailsBean d = detailsBean;
		// emission_standard is used directly as an index into this array, so a value outside its
		// bounds throws.
		String[] emissions = getResources().getStringArray(R.array.filter_car_other_attributes);
		// Index 0 holds the "no" text and 1 the "yes" text; for example, a true transfer-fee flag
		// picks flags[1].
		String[] flags = { getString(R.string.publish_no), getString(R.string.publish_yes) };
		setText(R.id.qiugou_details_name, d.getName());
		setText(R.id.qiugou_details_info, getString(R.string.qiugou_details_info, d.getPrice(), d.getCar_age(), d.getColor(),
				d.getMileage(), emissions[d.getEmission_standard()], d.getProvinces()));
		setText(R.id.qiugou_details_flags, getString(R.string.qiugou_details_flags, flags[d.getHastransferfee() ? 1 : 0],
				flags[d.getBigdestory() ? 1 : 0], flags[d.getProtect4s() ? 1 : 0]));
		setText(R.id.qiugou_details_address, getString(R.string.qiugou_details_address,
				(d.getProvincename() + " " + d.getCityname() + " " + d.getCountyname()).trim(), d.getTelephone()));
		setText(R.id.qiugou_details_description, d.getDescription());
		// The button is made visible only once details are rendered, so it cannot be tapped before
		// demandId's data has arrived.
		actionButton.setVisibility(View.VISIBLE);
		// 已接单的可直接提交车源
		if (d.getNo() != null && !"".equals(d.getNo())) {
			// A missing or empty order number leaves orderState 0 and the button showing its
			// layout text.
			orderState = 1;
			actionButton.setText("提交车源");
		}
	}

	private void setText(int id, String text) {
		((TextView) findViewById(id)).setText(text);
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.title_back) {
			finish();
		} else if (orderState == 0) {
			// 接单
			actionButton.setClickable(false);
			// Disabled before the post so repeat taps cannot send a second take-order request;
			// nothing in this class re-enables it.
			actionButton.setEnabled(false);
			RequestParams params = new RequestParams();
			params.put("id", demandId);
			showProgress();
			HttpManager.getInstance(mCtx).post(mCtx, Constants.TAKEDEMAND_URL, params, new OrderSubmitCallback(this));
		} else {
			// 从我的车源中选车
			intent.setClass(mCtx, CenterMagerCarSourceActivity.class);
			intent.putExtra("chat_car", true);
			// Request code 100 routes the picked car back to onActivityResult below.
			startActivityForResult(intent, 100);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Leaving the picker without a result gives RESULT_CANCELED, so nothing is submitted.
		if (requestCode == 100 && resultCode == RESULT_OK) {
			RequestParams params = new RequestParams();
			params.put("id", demandId);
			// Reached only when orderState is 1, which needs a non-empty order number in
			// detailsBean.
			params.put("no", detailsBean.getNo());
			// The picker must return the chosen car in the "car_id" extra; without it, carid is
			// sent as null.
			params.put("carid", data.getStringExtra("car_id"));
			showProgress();
			HttpManager.getInstance(mCtx).post(mCtx, Constants.SUBMITDEMANDCAR_URL, params, new SubmitResultCallback(this));
		}
	}
}
