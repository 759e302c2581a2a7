/*
 * Checks the old, new and confirmation password fields. If they pass, it posts MD5 hashes of the
 * old and new passwords to the change-password endpoint, and ModifyPwdCallback handles the reply.
 */
package com.solteto.juyouche.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.loopj.android.http.RequestParams;
import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.Constants;
import com.solteto.juyouche.R;
import com.solteto.juyouche.http.HttpManager;
import com.solteto.juyouche.utils.CommonUtils;

/**
 * 修改密码
 */
public class ModifyPwdActivity extends BaseActivity implements View.OnClickListener {

	private EditText oldInput = null;
	private EditText newInput = null;
	private EditText confirmInput = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_pwd);
		oldInput = (EditText) findViewById(R.id.pwd_modify_old_et);
		newInput = (EditText) findViewById(R.id.pwd_modify_new_et);
		confirmInput = (EditText) findViewById(R.id.pwd_modify_new_confim_et);
		findViewById(R.id.pwd_modify_submit_btn).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		String oldPwd = oldInput.getText().toString();
		String newPwd = newInput.getText().toString();
		// The checks run in order and stop at the first failure: old empty, new empty,
		// confirmation mismatch, then length. So a short pair that also mismatches reports the
		// mismatch.
		if ("".equals(oldPwd)) {
			CommonUtils.showToast(mCtx, "请输入原密码");
		} else if ("".equals(newPwd)) {
			CommonUtils.showToast(mCtx, "请输入新密码");
		} else if (!newPwd.equals(confirmInput.getText().toString())) {
			CommonUtils.showToast(mCtx, "两次密码不一致");
		} else if (newPwd.length() < 6 || newPwd.length() > 16) {
			CommonUtils.showToast(mCtx, "密码限制6-16个字符");
		} else {
			showProgress();
			RequestParams params = new RequestParams();
			params.put("oldpassword", CommonUtils.md5(oldPwd));
			params.put("newpassword", CommonUtils.md5(newPwd));
			HttpManager.getInstance(mCtx).post(mCtx, Constants.CHANGEPWD_URL, params, new ModifyPwdCallback(this));
		}
	}
}
