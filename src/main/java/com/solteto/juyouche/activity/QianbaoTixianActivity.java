/*
 * Submits a cash withdrawal: the user enters an amount, the account holder's name, a card number
 * and a bank. These are checked on the spot and then posted to the withdrawal endpoint, with
 * WithdrawCallback handling the reply. Both the amount hint and the upper limit come from the
 * user_jine value in shared preferences.
 */
package com.solteto.juyouche.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.Constants;
import com.solteto.juyouche.R;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.http.HttpManager;
import com.solteto.juyouche.utils.CommonUtils;

public class QianbaoTixianActivity extends BaseActivity implements
		View.OnClickListener
{
	private ImageView backButton = null;
	private TextView titleView = null;

	private HttpManager helper = null;

	private EditText amountInput = null;
	private EditText nameInput = null;
	private EditText cardInput = null;
	private EditText bankInput = null;
	
	private void initViews()
	{
		backButton = (ImageView) findViewById(R.id.btn_back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.txt_title);
		titleView.setText("提现");
		
		amountInput = (EditText) findViewById(R.id.et_amount);
		amountInput.setHint("当前账户余额为"+ myShare.getString("user_jine", "0.00")+"元");
		nameInput = (EditText) findViewById(R.id.et_bank_master);
		cardInput = (EditText) findViewById(R.id.et_bank_number);
		bankInput = (EditText) findViewById(R.id.et_bank_name);

		findViewById(R.id.btn_withdraw).setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.btn_back:
				finish();
				break;
			case R.id.btn_withdraw:
				// Text that does not parse as a float becomes 0 and is rejected with the same
				// prompt as an empty field.
				String number = amountInput.getText().toString();
				float amount;
				try
				{
					amount = Float.parseFloat(number);
				}
				catch (NumberFormatException e)
				{
					amount = 0f;
				}
				if (number == null || number.length() <= 0 ||
						amount <= 0f)
				{
					CommonUtils.showToast(mCtx, "请输入提现金额");
					return;
				}
				// Reaching this point means number has already parsed above. Example: with
				// user_jine at "100.00", "120" is refused and "80" goes on.
				if(Float.parseFloat(number) > Float.parseFloat(myShare.getString("user_jine","0.0"))){
					CommonUtils.showToast(mCtx, "申请提现金额大于您当前余额");
					return;
				}
				String name = nameInput.getText().toString();
				// The three text fields are checked in order and the first empty one stops the
				// submit; whitespace-only input passes.
				if("".equals(name))
				{
					CommonUtils.showToast(mCtx, "姓名不能为空");
					return;
				}
				String card = cardInput.getText().toString();
				if("".equals(card))
				{
					CommonUtils.showToast(mCtx, "银行卡号不能为空");
					return;
				}
				String bank = bankInput.getText().toString();
				if("".equals(bank))
				{
					CommonUtils.showToast(mCtx, "开户行不能为空");
					return;
				}

				// The sum goes out as the typed string, not as the parsed float.
				showProgress();
				RequestParams params = new RequestParams();
				params.put("sum", number);
				params.put("name", name);
				params.put("bankcard", card);
				params.put("bank", bank);
				helper.post(mCtx, Constants.WITHDRAWCASH_URL, params, callback);
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qianbao_tixian);

		helper = HttpManager.getInstance(mCtx);

		initViews();
	}

	private ApiCallback callback = new WithdrawCallback(this);

}
