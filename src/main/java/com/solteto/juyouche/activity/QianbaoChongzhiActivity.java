/*
 * Recharges the user's wallet: the user picks one of three payment rows, enters an amount and
 * presses recharge. That posts the phone number, amount and pay type to the recharge endpoint,
 * with RechargeOrderCallback handling the reply. onActivityResult reads a pay_result extra from a
 * returned screen and reports success, failure or cancel, and finishes only on success. The static
 * instance, PayReq, WeChat API handle and handler are set up here but never read again inside this
 * class.
 */
package com.solteto.juyouche.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.Constants;
import com.solteto.juyouche.R;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.http.HttpManager;
import com.solteto.juyouche.http.SharedPrefs;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.utils.DialogUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class QianbaoChongzhiActivity extends BaseActivity implements
		View.OnClickListener
{
	/**
	 * Set to the most recently created activity in onCreate and never cleared here.
	 */
	public static QianbaoChongzhiActivity instance = null;

	PayReq payRequest;
	private ImageView backButton = null;
	private TextView titleView = null;

	private HttpManager helper = null;
	private SharedPrefs prefs = null;
	
	/**
	 * Selected pay row: 0, 1 or 2, matching layout_pay0 to layout_pay2; defaults to the first row.
	 */
	int payType = 0;
	private ImageView payIcon0 = null;
	private ImageView payIcon1 = null;
	private ImageView payIcon2 = null;
	private EditText amountInput = null;

	IWXAPI wxApi = null;

	Handler handler = new AlipayResultHandler(this);

	private void initViews()
	{
		backButton = (ImageView) findViewById(R.id.btn_back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.txt_title);
		titleView.setText("充值");

		((TextView) findViewById(R.id.txt_account)).setText("充值账号:"
				+ prefs.getString("user_phone", ""));
		findViewById(R.id.layout_pay0).setOnClickListener(this);
		findViewById(R.id.layout_pay1).setOnClickListener(this);
		findViewById(R.id.layout_pay2).setOnClickListener(this);
		findViewById(R.id.btn_recharge).setOnClickListener(this);

		payIcon0 = (ImageView) findViewById(R.id.pay_icon0);
		payIcon1 = (ImageView) findViewById(R.id.pay_icon1);
		payIcon2 = (ImageView) findViewById(R.id.pay_icon2);

		amountInput = (EditText) findViewById(R.id.et_recharge_amount);
	}

	/**
	 * The back button asks for confirmation before leaving; FinishDialogListener receives the
	 * answer.
	 */
	private void showCancelDialog()
	{
		DialogUtils.showTwoButtonDialog(mCtx, getString(R.string.system_alert),
				getString(R.string.whether_confirm_charge),
				getString(R.string.dialog_cancel), getString(R.string.dialog_confirm),
				new FinishDialogListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (data != null)
		{
			// When data is non-null, it is expected to carry a pay_result string; any value other
			// than success, fail or cancel shows nothing. A Toast duration of 0 is
			// Toast.LENGTH_SHORT.
			String pay_result = data.getExtras().getString("pay_result");
			if (pay_result.equalsIgnoreCase("success"))
			{
				// 处理交易成功
				Toast.makeText(this, "支付成功", 0).show();
				this.finish();
			} else if (pay_result.equalsIgnoreCase("fail"))
			{
				// 处理交易失败
				Toast.makeText(this, "支付失败", 0).show();
			} else if (pay_result.equalsIgnoreCase("cancel"))
			{
				// 处理取消支付
				Toast.makeText(this, "您已取消了本地订单的支付", 0).show();
			}
		}
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.btn_back:
				showCancelDialog();
				break;
			case R.id.layout_pay0:
				// Each row sets payType and marks only its own icon as selected.
				payType = 0;
				payIcon0.setBackgroundResource(R.drawable.select_normal);
				payIcon1.setBackgroundResource(R.drawable.unselect_normal);
				payIcon2.setBackgroundResource(R.drawable.unselect_normal);
				break;
			case R.id.layout_pay1:
				payType = 1;
				payIcon0.setBackgroundResource(R.drawable.unselect_normal);
				payIcon1.setBackgroundResource(R.drawable.select_normal);
				payIcon2.setBackgroundResource(R.drawable.unselect_normal);
				break;
			case R.id.layout_pay2:
				payType = 2;
				payIcon0.setBackgroundResource(R.drawable.unselect_normal);
				payIcon1.setBackgroundResource(R.drawable.unselect_normal);
				payIcon2.setBackgroundResource(R.drawable.select_normal);
				break;
			case R.id.btn_recharge:
				String number = amountInput.getText().toString();
				// Only a positive whole number passes: "50" is sent, while "12.5", "0", "-3" or an
				// empty field show the prompt and stop.
				if (number == null || number.length() <= 0 || !isPositiveAmount(number))
				{
					CommonUtils.showToast(mCtx, "请输入充值金额");
					return;
				}

				// The amount goes out as the typed string, not as the parsed int.
				showProgress();
				RequestParams params = new RequestParams();
				params.put("phone", prefs.getString("user_phone", ""));
				params.put("sum", number);
				params.put("type", payType);
				helper.post(mCtx, Constants.RECHARGE_URL, params,
						rechargeCallback);
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qianbao_chongzhi);

		helper = HttpManager.getInstance(mCtx);
		prefs = new SharedPrefs(this);

		initViews();

		payRequest = new PayReq();
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
		instance = this;
	}

	/**
	 * Initialized with the other instance fields at construction, so it exists before onClick can
	 * use it.
	 */
	private ApiCallback rechargeCallback = new RechargeOrderCallback(this);

	private static boolean isPositiveAmount(String number)
	{
		try
		{
			return Integer.parseInt(number) > 0;
		} catch (NumberFormatException e)
		{
			return false;
		}
	}

}
