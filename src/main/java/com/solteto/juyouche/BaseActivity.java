/*
 * Gives the app's screens shared setup and helpers. onCreate registers the activity with the
 * application's dataManager and onDestroy removes it, so each instance is pushed and finished
 * once. Pause and resume are forwarded to JPush and Umeng analytics. It also owns one progress
 * dialog and a token-expiry routine that clears the stored login before offering the login screen.
 */
package com.solteto.juyouche;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import cn.jpush.android.api.JPushInterface;

import com.solteto.juyouche.activity.LoginActivity;
import com.solteto.juyouche.http.SharedPrefs;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.utils.CustomProgressDialog;
import com.solteto.juyouche.utils.DialogCallback;
import com.solteto.juyouche.utils.DialogUtils;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends FragmentActivity{

	public JYCApplication app = null;
	private CustomProgressDialog progressDialog = null;
	
	public Context mCtx = null;
	public Intent intent = null;
	public SharedPrefs myShare = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Fields start as null, so this is true on the first onCreate of each instance.
		if (app == null) {
			app = (JYCApplication) getApplication();
		}
		app.dataManager.pushActivity(this);
		mCtx = this;
		// One Intent is shared by subclasses and reused across clicks; setClass changes only the
		// target, so extras put earlier stay on it.
		intent = new Intent();
		myShare = new SharedPrefs(mCtx);
		// Fields are set before super.onCreate returns, so a subclass calling super first can use
		// mCtx, intent and myShare right away.
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(this);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		JPushInterface.onResume(this);
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		app.dataManager.finishActivity(this);
	}

	public void showProgress() {

		// Dismissing any earlier dialog keeps at most one on screen.
		if (progressDialog != null)
			progressDialog.dismiss();

		// When offline only a toast is shown and no new dialog is created, so a later
		// dismissProgress acts on the old, already dismissed dialog.
		if(!CommonUtils.isNetworkAvailable(this)){
			CommonUtils.showToast(BaseActivity.this,getString(R.string.net_fault_text));
		}else{
			progressDialog = new CustomProgressDialog(BaseActivity.this,getString(R.string.progress_request_msg));
			progressDialog.setCancelable(true);
			progressDialog.show();
		}
		
	}

	public void dismissProgress() {

		if (progressDialog != null)
			progressDialog.dismiss();
	}
	
	public void showTokenOut(){
		// Login data is cleared before the dialog appears, so the user is logged out even if they
		// press cancel.
		myShare.put(Constants.USER_ID, "");
		myShare.put(Constants.USER_TOKEN, "");
		myShare.put(Constants.APP_LOGIN, false);
		DialogUtils.showTwoButtonDialog(mCtx,getString(R.string.dialog_title_text), "登录超时，请重新登录",getString(R.string.dialog_cofim_text), getString(R.string.dialog_cancel_text), new DialogCallback() {
			
			@Override
			public void confirm() {
				intent.setClass(mCtx, LoginActivity.class);
				startActivity(intent);
			}
			
			@Override
			public void cancel() {
			}

			@Override
			public void itemData(Object item) {
			}
		});
	}
}
