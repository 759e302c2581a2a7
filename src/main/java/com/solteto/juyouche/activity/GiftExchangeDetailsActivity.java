/*
 * Shows the gift passed in the "gift" extra and posts an exchange request with the gift's id, the
 * entered phone number and the address. The phone must pass CommonUtils.isMobileNumber and the
 * address must be non-empty before any request is sent. ExchangeCallback receives the reply.
 */
package com.solteto.juyouche.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.Constants;
import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.GiftBean;
import com.solteto.juyouche.http.HttpManager;
import com.solteto.juyouche.utils.CommonUtils;

/**
 * 礼品兑换：填写手机号和收货地址，用金币兑换
 */
public class GiftExchangeDetailsActivity extends BaseActivity implements View.OnClickListener {

	private GiftBean gift = null;
	private EditText phoneInput = null;
	private EditText addressInput = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gift_exchange_details);

		// The extra is required. If the caller leaves it out, gift is null and the lines below
		// throw.
		gift = (GiftBean) getIntent().getSerializableExtra("gift");
		findViewById(R.id.title_back).setOnClickListener(this);
		((TextView) findViewById(R.id.title_name)).setText(R.string.gift_details_title);
		((TextView) findViewById(R.id.gift_details_name_tv)).setText(gift.getName());
		((TextView) findViewById(R.id.gift_details_price_tv)).setText("金币 : " + gift.getPrice() + "个");
		((TextView) findViewById(R.id.gift_details_berif_tv)).setText(gift.getBrief());
		phoneInput = (EditText) findViewById(R.id.gift_details_phone_et);
		addressInput = (EditText) findViewById(R.id.gift_details_address_et);
		findViewById(R.id.change_btn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			finish();
			break;
		case R.id.change_btn:
			String phone = phoneInput.getText().toString();
			if (!CommonUtils.isMobileNumber(phone)) {
				CommonUtils.showToast(mCtx, "请填写正确的手机号码");
				return;
			}
			String address = addressInput.getText().toString();
			// Only an exactly empty string is rejected, because the text is not trimmed. An
			// address made only of spaces passes.
			if ("".equals(address)) {
				CommonUtils.showToast(mCtx, "收货地址不能为空");
				return;
			}

			// The progress dialog is shown only after both checks pass, so an early return never
			// leaves it open.
			showProgress();
			RequestParams params = new RequestParams();
			params.put("id", gift.getId());
			params.put("phone", phone);
			params.put("address", address);
			// ExchangeCallback is given this activity, so the reply is handled against this
			// screen.
			HttpManager.getInstance(mCtx).post(mCtx, Constants.BUYGIFT_URL, params, new ExchangeCallback(this));
			break;
		}
	}
}
