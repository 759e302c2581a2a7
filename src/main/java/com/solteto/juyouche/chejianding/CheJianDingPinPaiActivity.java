/*
 * Sets up the title bar, then sends a POST with no parameters for the supported-brand list;
 * BrandListCallback receives this activity and handles the response.
 */
package com.solteto.juyouche.chejianding;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.Constants;
import com.solteto.juyouche.R;

/**
 * 车鉴定支持的品牌
 */
public class CheJianDingPinPaiActivity extends BaseActivity {

	private ImageView backButton = null;
	private TextView titleView = null;

	/**
	 * Package-private, so classes in this package such as the callback can reach them; onCreate
	 * assigns only the list view.
	 */
	BrandAdapter brandAdapter;
	ListView brandListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cjd_pinpai);

		this.backButton = (ImageView) findViewById(R.id.backwords);
		this.backButton.setVisibility(View.VISIBLE);
		this.backButton.setOnClickListener(new ClosePinPaiListener(this));
		this.titleView = (TextView) findViewById(R.id.title);
		this.titleView.setText("支持品牌");

		brandListView = (ListView) findViewById(R.id.chejiandingpinpai);
		// The request runs asynchronously, so onCreate returns before any brand arrives.
		new HttpUtils().send(HttpRequest.HttpMethod.POST, Constants.GETCJDBRANDS_URL, new RequestParams(), new BrandListCallback(this));
	}

}
