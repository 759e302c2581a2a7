/*
 * Shows a sample report. onCreate loads the public report page into a WebView, with fixed oid, uid
 * and p query parameters appended to the base address. The back button finishes the screen through
 * CloseSampleListener.
 */
package com.solteto.juyouche.chejianding;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.Constants;
import com.solteto.juyouche.R;

/**
 * 报告样例界面
 */
public class CheJianDingYangLi extends BaseActivity {

	private ImageView backButton = null;
	private TextView titleView = null;
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cjd_yangli);

		webView = (WebView) findViewById(R.id.yangli);
		this.backButton = (ImageView) findViewById(R.id.backwords);
		this.backButton.setVisibility(View.VISIBLE);
		this.backButton.setOnClickListener(new CloseSampleListener(this));
		this.titleView = (TextView) findViewById(R.id.title);
		this.titleView.setText("报告样例");

		webView.loadUrl(Constants.MOB_PUBLICREPORT_URL + "?oid=YOUR_ORDER_ID&uid=YOUR_USER_ID&p=bkc");

	}

}
