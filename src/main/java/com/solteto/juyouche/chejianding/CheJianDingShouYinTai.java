/*
 * Reads the order id, amount and coin count from the intent, fills the labels with them and with
 * the balance and coin count from stored preferences, and attaches a listener to each pay option
 * row and to the pay button, each holding this activity. The option icons, payOption, payReq and
 * wxApi are package-private so those listeners, the order callback and the result handler can
 * reach them. One payment path reports back through onActivityResult.
 */
package com.solteto.juyouche.chejianding;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.R;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.http.HttpManager;
import com.solteto.juyouche.http.SharedPrefs;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 车鉴定收银台：余额、微信、支付宝、银联、金币
 */
public class CheJianDingShouYinTai extends BaseActivity {

	private ImageView backButton = null;
	private TextView titleView = null;

	String orderId;
	String amount;
	String coinCount;
	/**
	 * Starts at 0 before any option row is clicked.
	 */
	int payOption = 0;

	View option1Icon;
	View option2Icon;
	View option3Icon;
	View option4Icon;
	View coinOptionIcon;
	TextView amountView;

	HttpManager httpUtils = null;
	SharedPrefs prefs = null;
	/**
	 * Both are created by field initializers, before onCreate runs, and each holds this activity.
	 */
	ApiCallback payCallback = new OrderCallback(this);
	Handler payHandler = new PayResultHandler(this);
	PayReq payReq;
	IWXAPI wxApi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cjd_shouyintai);

		httpUtils = HttpManager.getInstance(mCtx);
		prefs = new SharedPrefs(this);

		this.backButton = (ImageView) findViewById(R.id.backwords);
		this.backButton.setVisibility(View.VISIBLE);
		this.backButton.setOnClickListener(new CloseCashierListener(this));
		this.titleView = (TextView) findViewById(R.id.title);
		this.titleView.setText("收银台");

		orderId = getIntent().getStringExtra("orderid");
		amount = getIntent().getStringExtra("money");
		// A missing extra leaves these null, which the labels below show as the word null; the
		// stored balance and coin count fall back to 0.00 and 0.
		coinCount = getIntent().getStringExtra("jinbi");

		((TextView) findViewById(R.id.shouyintai_yuetext)).setText("余额支付（余额" + prefs.getString("user_jine", "0.00") + "元）");
		((TextView) findViewById(R.id.shouyintai_jinbitext)).setText("金币支付（需" + coinCount + "个，剩余" + prefs.getString("user_goldnum", "0") + "个）");
		option1Icon = findViewById(R.id.shouyintai_yue_iv);
		option2Icon = findViewById(R.id.shouyintai_weixin_iv);
		option3Icon = findViewById(R.id.shouyintai_zhifubao_iv);
		option4Icon = findViewById(R.id.shouyintai_yinlian_iv);
		coinOptionIcon = findViewById(R.id.shouyintai_jinbi_iv);
		amountView = (TextView) findViewById(R.id.shouyintai_jine);
		amountView.setText("金额：" + amount + "元");

		findViewById(R.id.shouyintai_yue_layout).setOnClickListener(new SelectPayOption1Listener(this));
		findViewById(R.id.shouyintai_weixin_layout).setOnClickListener(new SelectPayOption2Listener(this));
		findViewById(R.id.shouyintai_zhifubao_layout).setOnClickListener(new SelectPayOption3Listener(this));
		findViewById(R.id.shouyintai_yinlian_layout).setOnClickListener(new SelectPayOption4Listener(this));
		findViewById(R.id.shouyintai_jinbi_layout).setOnClickListener(new SelectCoinOptionListener(this));
		findViewById(R.id.shouyintai_zhifu).setOnClickListener(new PayClickListener(this));

		payReq = new PayReq();
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
	}

	// 银联支付结果
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A null result intent does nothing, so a screen closed without returning data leaves this
		// page open with no message.
		if (data != null) {
			String payResult = data.getExtras().getString("pay_result");
			// Matching ignores case; any value other than success, fail or cancel shows nothing,
			// and only success closes the page.
			if (payResult.equalsIgnoreCase("success")) {
				Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
				this.finish();
			} else if (payResult.equalsIgnoreCase("fail")) {
				Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
			} else if (payResult.equalsIgnoreCase("cancel")) {
				Toast.makeText(this, "您已取消了本地订单的支付", Toast.LENGTH_SHORT).show();
			}
		}
	}

}
