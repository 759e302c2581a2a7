/*
 * Web page screen. It chooses the URL from the type extra, loads it in a WebView whose links stay
 * in the page, and shares the title, image and that URL from the title bar.
 */
package com.solteto.juyouche.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.Constants;
import com.solteto.juyouche.R;
import com.solteto.juyouche.utils.ShareManager;

/**
 * 网页：type 0 市场介绍，1 商家介绍，4 网址 webUrl，5 新闻文章；id 为市场、商家或文章的id
 */
public class CarWebActivity extends BaseActivity implements View.OnClickListener {

	private String pageUrl = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_car_web);
		findViewById(R.id.title_back).setOnClickListener(this);
		((TextView) findViewById(R.id.title_name)).setText(getIntent().getStringExtra("title"));
		TextView shareView = (TextView) findViewById(R.id.title_right_tv);
		shareView.setText(getString(R.string.car_web_share));
		shareView.setOnClickListener(this);
		String id = getIntent().getStringExtra("id");
		// E.g. type 1 with id "8" gives GETMERCHANTDESCRIPTION_URL + "?id=8". Every type except 0,
		// 1 and 5, including 4, falls through to the webUrl extra.
		switch (getIntent().getIntExtra("type", 0)) {
		case 0:
			pageUrl = Constants.GETDESCRIPTION_URL + "?id=" + id;
			break;
		case 1:
			pageUrl = Constants.GETMERCHANTDESCRIPTION_URL + "?id=" + id;
			break;
		case 5:
			pageUrl = Constants.GETARTICLE_URL + "?id=" + id;
			break;
		default:
			pageUrl = getIntent().getStringExtra("webUrl");
			break;
		}
		WebView webView = (WebView) findViewById(R.id.car_web_view);
		// 页面内的链接仍在本页打开
		webView.setWebViewClient(new WebPageClient(this));
		webView.loadUrl(pageUrl);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			finish();
			break;
		case R.id.title_right_tv:
			// Shares the resolved pageUrl, not the raw extras.
			new ShareManager(this, null).share(getIntent().getStringExtra("title"), getIntent().getStringExtra("img"), pageUrl);
			break;
		}
	}
}
