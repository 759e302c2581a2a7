/*
 * Resets a password through phone verification in two server requests that share one callback. The
 * first fetches an SMS code with resetStep 0. The second posts the phone, the code and the MD5 of
 * the new password with resetStep 1, which lets the callback tell which response it received. An
 * SMS receiver registered in onStart and unregistered in onStop forwards incoming messages to a
 * ForgotPwdInputListener built with this activity. The handler, countdown task and retry count are
 * package-visible for the helper classes that take this activity.
 */
package com.solteto.juyouche.activity;

import android.content.IntentFilter;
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
import com.solteto.juyouche.receiver.SmsReceiver;
import com.solteto.juyouche.utils.CommonUtils;

/**
 * 忘记密码
 *
 */
public class ForgotPwdActivity extends BaseActivity implements
		View.OnClickListener {

	private ImageView backImage = null;
	private TextView titleView = null;
	private EditText phoneInput = null;
	TextView getCodeButton = null;
	TextView hintView = null;
	EditText codeInput = null;
	private EditText passwordInput = null;
	private EditText confirmInput = null;

	/**
	 * Set just before each request: 0 means the code request and 1 means the reset request.
	 */
	int resetStep = 0;
	int retryCount = 0;
	private HttpManager requester = null;
	private SmsReceiver smsReceiver = null;
	Handler handler = new ForgotPwdHandler(this);
	Runnable countdownTask = new CountdownTask(this);
	private ApiCallback responseCallback = new ForgotPwdRequestCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forgot_pwd);

		requester = HttpManager.getInstance(mCtx);
		initViews();
	}

	private void initViews() {
		backImage = (ImageView) findViewById(R.id.nav_back_img);
		backImage.setVisibility(View.VISIBLE);
		backImage.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.nav_title_text);
		titleView.setText(getString(R.string.forgot_pwd_title));
		phoneInput = (EditText) findViewById(R.id.forgot_pwd_phone);
		getCodeButton = (TextView) findViewById(R.id.forgot_pwd_bt_getcode);
		getCodeButton.setOnClickListener(this);
		hintView = (TextView) findViewById(R.id.forgot_pwd_bt_tip);
		codeInput = (EditText) findViewById(R.id.forgot_pwd_code_et);
		passwordInput = (EditText) findViewById(R.id.forgot_pwd_newpwd_et);
		confirmInput = (EditText) findViewById(R.id.forgot_pwd_newpwd_confirm_et);
		findViewById(R.id.forgot_pwd_bt_confirm).setOnClickListener(this);
	}

	@Override
	protected void onStop() {
		// Paired with onStart, which creates and registers a new receiver on every start.
		super.onStop();
		// 解绑定短信监听器
		unregisterReceiver(smsReceiver);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// 注册短信监听器
		smsReceiver = new SmsReceiver();
		IntentFilter intentFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
		// The receiver is given the highest possible priority among SMS_RECEIVED receivers.
		intentFilter.setPriority(Integer.MAX_VALUE);
		registerReceiver(smsReceiver, intentFilter);
		smsReceiver.setSmsListener(new ForgotPwdInputListener(this));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.nav_back_img: // 返回
			finish();
			break;
		case R.id.forgot_pwd_bt_getcode: { // 获取验证码
			String phone = phoneInput.getText().toString();
			// Emptiness is checked before format, so each case gets its own message.
			if ("".equals(phone)) {
				Toast.makeText(mCtx, "请填写手机号码", Toast.LENGTH_SHORT).show();
			} else if (!CommonUtils.isMobileNumber(phone)) {
				Toast.makeText(mCtx, "手机号码格式错误", Toast.LENGTH_SHORT).show();
			} else {
				showProgress();
				RequestParams params = new RequestParams();
				params.put("phone", phone);
				params.put("type", 2);
				resetStep = 0;
				requester.get(mCtx,
						Constants.GET_VERCATION_CODE_URL, params,
						responseCallback);
			}
			break;
		}
		case R.id.forgot_pwd_bt_confirm: { // 提交重置密码
			// The checks run in order, and the first failure shows a toast and stops. For example,
			// "abc" typed in both password fields passes the match check but fails the 6-16 length
			// check.
			String code = codeInput.getText().toString();
			if ("".equals(code)) {
				CommonUtils.showToast(mCtx, "请填写验证码");
				break;
			}
			String newPwd = passwordInput.getText().toString();
			if ("".equals(newPwd)) {
				CommonUtils.showToast(mCtx, "请输入新密码");
				break;
			}
			String confirm = confirmInput.getText().toString();
			if (!newPwd.equals(confirm)) {
				CommonUtils.showToast(mCtx, "两次密码不一致");
				break;
			}
			if (newPwd.length() < 6 || newPwd.length() > 16) {
				CommonUtils.showToast(mCtx, "密码限制6-16个字符");
				break;
			}
			resetStep = 1;
			RequestParams params = new RequestParams();
			// The phone is read again at submit time rather than reused from the code request.
			params.put("phone", phoneInput.getText().toString());
			params.put("verificationcode", code);
			// Only the MD5 hash of the new password is sent.
			params.put("password", CommonUtils.md5(newPwd));
			requester.post(mCtx,
					Constants.FORGETPASSWORD_URL, params,
					responseCallback);
			break;
		}
		}
	}

}
