/*
 * Registers a new dealer account: the user picks a market, enters a name, phone, SMS verification
 * code, password and optional promotion code, then submits. Two requests share this ApiCallback:
 * requestType is set to 0 before the verification-code GET and to 1 before the register POST, and
 * onSuccess branches on it. A successful code request starts a 60-second countdown that runs
 * through handler and countdownTask. A successful registration stores the returned ids, token and
 * profile fields, marks the user logged in and opens MainActivity. An SMS receiver is registered
 * in onStart and unregistered in onStop, and its listener is HintTextCallback.
 */
package com.solteto.juyouche.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.Constants;
import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.MarketBean;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.http.ChatHelper;
import com.solteto.juyouche.http.HttpManager;
import com.solteto.juyouche.http.SharedPrefs;
import com.solteto.juyouche.receiver.SmsReceiver;
import com.solteto.juyouche.utils.CommonUtils;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity implements OnClickListener, ApiCallback {
	private ImageView backButton = null;
	private TextView titleView = null;
	private TextView marketView = null;
	private EditText nameEdit = null;
	private EditText phoneEdit = null;
	TextView getCodeButton = null, countdownView = null;
	EditText codeEdit = null;
	private EditText passwordEdit = null, promoCodeEdit = null;
	/**
	 * Empty until onActivityResult receives a market; submitRegister refuses to submit while it is
	 * empty.
	 */
	private String marketId = "", marketName = "";
	/**
	 * Tells onSuccess which request the response belongs to: 0 for the verification code, 1 for
	 * registration.
	 */
	private int requestType = 0;
	/**
	 * Seconds left before another code can be requested; set to 60 on a successful code request.
	 */
	int countdown = 0;
	private SharedPrefs prefs = null;
	private HttpManager requestHelper = null;
	private SmsReceiver smsReceiver = null;
	/**
	 * Handler on which countdownTask is posted, first after 1000 ms.
	 */
	Handler handler = new RegisterHandler(this);
	private Runnable countdownTask = new CountdownTask2(this);

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText(getString(R.string.user_register));
		findViewById(R.id.layout_market).setOnClickListener(this);
		marketView = (TextView) findViewById(R.id.market);
		nameEdit = (EditText) findViewById(R.id.name);
		phoneEdit = (EditText) findViewById(R.id.mobile_number);
		getCodeButton = (TextView) findViewById(R.id.get_code);
		getCodeButton.setOnClickListener(this);
		countdownView = (TextView) findViewById(R.id.countdown);
		codeEdit = (EditText) findViewById(R.id.code);
		passwordEdit = (EditText) findViewById(R.id.pwd);
		promoCodeEdit = (EditText) findViewById(R.id.promotion_code);
		findViewById(R.id.register_btn).setOnClickListener(this);
	}

	/**
	 * Checks the fields in order: market, name, phone, code, then password. The first empty field
	 * shows a toast and stops. The password must be 6 to 16 characters, so 5 is rejected and 16
	 * accepted. Only its MD5 from CommonUtils is sent, and the promotion code is sent even when
	 * empty.
	 */
	private void submitRegister() {
		if ("".equals(marketId)) {
			CommonUtils.showToast(mCtx, "请选择二手车市场");
			return;
		}
		String name = nameEdit.getText().toString();
		if ("".equals(name)) {
			CommonUtils.showToast(mCtx, "请填写商家名称");
			return;
		}
		String phone = phoneEdit.getText().toString();
		if ("".equals(phone)) {
			CommonUtils.showToast(mCtx, "请填写手机号码");
			return;
		}
		String code = codeEdit.getText().toString();
		if ("".equals(code)) {
			CommonUtils.showToast(mCtx, "请填写验证码");
			return;
		}
		String pwd = passwordEdit.getText().toString();
		if ("".equals(pwd)) {
			CommonUtils.showToast(mCtx, "请填写密码");
		} else if (pwd.length() < 6 || pwd.length() > 16) {
			CommonUtils.showToast(mCtx, "密码限制6-16个字符");
		} else {
			showProgress();
			RequestParams params = new RequestParams();
			params.put("name", name);
			params.put("phone", phone);
			params.put("verificationcode", code);
			params.put("password", CommonUtils.md5(pwd));
			params.put("marketid", marketId);
			params.put("promcode", promoCodeEdit.getText().toString());
			// Set before posting so onSuccess treats the reply as a registration result.
			requestType = 1;
			requestHelper.post(mCtx, Constants.USERREGISTER_URL, params, this);
		}
	}
	
	@Override
	public void onNetworkError() {
		dismissProgress();
		CommonUtils.showToast(mCtx, getString(R.string.site_exception));
	}

	@Override
	public void onSuccess(String content) {
		if ("".equals(content)) {
			return;
		}
		try {
			JSONObject object = new JSONObject(content);
			int retcode = object.getInt("retcode");
			if (retcode == 1) {
				switch (requestType) {
				case 0:
					CommonUtils.showToast(mCtx, "发送成功");
					getCodeButton.setVisibility(View.INVISIBLE);
					countdownView.setVisibility(View.VISIBLE);
					// 60-second countdown; the first tick runs one second later.
					countdown = 60;
					handler.postDelayed(countdownTask, 1000);
					break;
				case 1:
					//注册成功后跳转到主页面
					CommonUtils.showToast(mCtx, "注册成功");
					// optString yields an empty string when the key is absent, so missing ids are
					// stored as empty strings.
					String uid = object.optString("uid");
					String token = object.optString("token");
					prefs.put("user_id", uid);
					prefs.put("user_token", token);
					//注册成功后设置为已登录状态
					prefs.put("app_login", true);
					//联系人信息
					prefs.put("user_contacts_phone", phoneEdit.getText().toString());
					// opt stores the raw JSON value, or null when the key is missing.
					myShare.put("user_imid", object.opt("imid"));
					myShare.put("user_promcode", object.opt("promcode"));
					// Hashes the password as currently typed, which is the same text that was
					// submitted unless it was edited while the request ran.
					String pwdmd5 = CommonUtils.md5(passwordEdit.getText().toString());
					myShare.put("user_pwd_md5", pwdmd5);
					myShare.put("user_name", nameEdit.getText().toString());
					myShare.put("user_photo", "");
					myShare.put("user_phone", phoneEdit.getText().toString());
					myShare.put("user_rank", object.opt("rank"));
					ChatHelper.loggedIn = false;
					startActivity(new Intent(mCtx, MainActivity.class));
					finish();
				// Case 1 falls through into default, which only breaks.
				default:
					break;
				}
			} else {
				String msg = object.optString("retmsg");
				CommonUtils.showToast(mCtx, msg);
			}
			dismissProgress();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onFailure(String content) {
		dismissProgress();
		CommonUtils.showToast(mCtx, getString(R.string.connection_timeout));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 100://二手车市场选择
			if (resultCode == Activity.RESULT_OK) {
				MarketBean marketBean = (MarketBean)data.getSerializableExtra("market");
				marketId = marketBean.getId();
				marketName = marketBean.getName();
				marketView.setText(marketName);
			}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.layout_market://选择市场
			Intent intent = new Intent(mCtx, CarMarketActivity.class);
			// Marks the market picker as opened from registration.
			intent.putExtra("isRegister", true);
			startActivityForResult(intent, 100);
			break;
		case R.id.get_code://获取验证码
			// The phone must be non-empty and pass CommonUtils.isMobileNumber before a code is
			// requested with type 1.
			String phone = phoneEdit.getText().toString();
			if ("".equals(phone)) {
				Toast.makeText(mCtx, "请填写手机号码", Toast.LENGTH_SHORT).show();
			} else if (!CommonUtils.isMobileNumber(phone)) {
				Toast.makeText(mCtx, "手机号码格式错误", Toast.LENGTH_SHORT).show();
			} else {
				showProgress();
				RequestParams params = new RequestParams();
				params.put("phone", phone);
				params.put("type", 1);
				requestType = 0;
				requestHelper.get(mCtx, Constants.GET_VERCATION_CODE_URL, params, this);
			}
			break;
		case R.id.register_btn://注册提交
			submitRegister();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		prefs = new SharedPrefs(mCtx);
		requestHelper = HttpManager.getInstance(mCtx);
		initViews();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		unregisterReceiver(smsReceiver);
	}

	@Override
	protected void onStart() {
		super.onStart();
		smsReceiver = new SmsReceiver();
		IntentFilter intentFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
		// SMS_RECEIVED is an ordered broadcast, so maximum priority puts this receiver ahead of
		// lower-priority ones.
		intentFilter.setPriority(Integer.MAX_VALUE);
		registerReceiver(smsReceiver, intentFilter);
		smsReceiver.setSmsListener(new HintTextCallback(this));
	}
	
}
