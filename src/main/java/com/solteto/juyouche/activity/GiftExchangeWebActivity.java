/*
 * Loads the gift named by the giftId extra. onCreate shows progress and requests the details, and
 * GiftDetailsCallback then fills gift and the WebView. The exchange button forwards gift to
 * GiftExchangeDetailsActivity only after that reply has set it.
 */
package com.solteto.juyouche.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.Constants;
import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.GiftBean;
import com.solteto.juyouche.http.HttpManager;

/**
 * 礼品详情：礼品的介绍页面，立即兑换进入填写收货信息
 */
public class GiftExchangeWebActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Package-visible so that GiftDetailsCallback can load the gift's HTML into it.
	 */
	WebView webView = null;
	/**
	 * Stays null until a reply with retcode 1 arrives.
	 */
	GiftBean gift = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gift_exchange_web);

		findViewById(R.id.title_back).setOnClickListener(this);
		((TextView) findViewById(R.id.title_name)).setText(R.string.gift_details_title);
		webView = (WebView) findViewById(R.id.gift_details_webview);
		webView.setWebViewClient(new GiftWebViewClient(this));
		findViewById(R.id.gift_details_change_tv).setOnClickListener(this);

		showProgress();
		RequestParams params = new RequestParams();
		params.put("id", getIntent().getStringExtra("giftId"));
		HttpManager.getInstance(mCtx).get(mCtx, Constants.GETGIFT_URL, params, new GiftDetailsCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			finish();
			break;
		case R.id.gift_details_change_tv:
			// A tap that comes before the details arrive is ignored, because gift is still null.
			if (gift != null) {
				intent.setClass(mCtx, GiftExchangeDetailsActivity.class);
				intent.putExtra("gift", gift);
				startActivity(intent);
			}
			break;
		}
	}
}
