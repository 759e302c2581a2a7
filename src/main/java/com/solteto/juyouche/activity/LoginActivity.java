/*
 * Collects a phone number and password and checks that neither is empty. It then posts them to the
 * login endpoint, with the password MD5-hashed, and LoginCallback handles the reply. The phone
 * field is prefilled from myShare. The two text links open the forgot-password and register
 * screens through the inherited intent.
 */
package com.solteto.juyouche.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import com.loopj.android.http.RequestParams;
import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.Constants;
import com.solteto.juyouche.R;
import com.solteto.juyouche.http.HttpManager;
import com.solteto.juyouche.utils.CommonUtils;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

	EditText phoneInput = null;
	EditText passwordInput = null;
	Handler imHandler = new LoginHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);

		phoneInput = (EditText) findViewById(R.id.login_username_et);
		passwordInput = (EditText) findViewById(R.id.login_password_et);
		// Falls back to an empty field when no phone is stored under USER_CONTACTS_PHONE.
		phoneInput.setText(myShare.getString(Constants.USER_CONTACTS_PHONE, ""));
		findViewById(R.id.login_btn).setOnClickListener(this);
		findViewById(R.id.login_lost_pass_txt).setOnClickListener(this);
		findViewById(R.id.login_reg_textview).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.login_btn:
			String phone = phoneInput.getText().toString();
			String password = passwordInput.getText().toString();
			// The checks only catch exactly empty text, and the phone is checked first. A blank
			// phone shows the phone hint even if the password is also blank, and spaces alone
			// pass.
			if ("".equals(phone)) {
				CommonUtils.showToast(mCtx, getString(R.string.login_access_hint));
			} else if ("".equals(password)) {
				CommonUtils.showToast(mCtx, getString(R.string.login_pwd_hint));
			} else {
				showProgress();
				RequestParams params = new RequestParams();
				params.put("phone", phone);
				// Only the MD5 hash of the password is sent, never the typed text.
				params.put("password", CommonUtils.md5(password));
				HttpManager.getInstance(mCtx).post(mCtx, Constants.USERLOGIN_URL, params, new LoginCallback(this));
			}
			break;
		case R.id.login_lost_pass_txt:
			intent.setClass(mCtx, ForgotPwdActivity.class);
			startActivity(intent);
			break;
		case R.id.login_reg_textview:
			intent.setClass(mCtx, RegisterActivity.class);
			startActivity(intent);
			break;
		}
	}
}
