/*
 * Sets up the title bar and loads a report page into a web view, building its address from the
 * order number passed in the intent and the stored user id. If the intent lacks cjdorderno, string
 * concatenation puts the word null into the query, and a missing user id becomes an empty value.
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
 * 报告详情界面
 */
public class CheJianDingReportDetails extends BaseActivity {

	private ImageView backButton = null;
	private TextView titleView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cjd_report_details);

		this.backButton = (ImageView) findViewById(R.id.backwords);
		this.backButton.setVisibility(View.VISIBLE);
		this.backButton.setOnClickListener(new CloseReportDetailsListener(this));
		this.titleView = (TextView) findViewById(R.id.title);
		this.titleView.setText("报告详情");

		((WebView) findViewById(R.id.webview)).loadUrl(Constants.MOB_PUBLICREPORT_URL + "?oid=" + getIntent().getStringExtra("cjdorderno")
				+ "&uid=" + myShare.getString("user_id", "") + "&p=bkc");
	}

}
