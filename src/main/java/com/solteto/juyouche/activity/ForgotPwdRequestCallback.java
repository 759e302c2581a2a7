/*
 * Handles responses for ForgotPwdActivity's requests, choosing the reaction from
 * activity.resetStep. On retcode 1, step 0 toasts that sending succeeded, swaps getCodeButton for
 * hintView and starts a 60-tick countdown through countdownTask; step 1 toasts that the password
 * was changed and finishes the activity. Retcode 401 calls showTokenOut, other codes toast retmsg.
 */
package com.solteto.juyouche.activity;

import android.view.View;

import org.json.JSONObject;

import com.solteto.juyouche.R;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.utils.CommonUtils;

class ForgotPwdRequestCallback implements ApiCallback {

	final ForgotPwdActivity activity;

	ForgotPwdRequestCallback(ForgotPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNetworkError() {
		activity.dismissProgress();
		CommonUtils.showToast(activity.mCtx, activity.getString(R.string.network_not_good));
	}

	@Override
	public void onSuccess(String result) {
		try {
			if (result != null) {
				JSONObject object = new JSONObject(result);
				int retcode = object.optInt("retcode");
				if (retcode == 1) {
					// Any resetStep other than 0 or 1 does nothing on success.
					switch (activity.resetStep) {
					case 0:
						CommonUtils.showToast(activity.mCtx, "发送成功");
						activity.getCodeButton.setVisibility(View.INVISIBLE);
						activity.hintView.setVisibility(View.VISIBLE);
						// Set before the first post so CountdownTask's first tick shows 59.
						activity.retryCount = 60;
						activity.handler.postDelayed(activity.countdownTask, 1000L);
						break;
					case 1:
						CommonUtils.showToast(activity.mCtx, "密码修改成功");
						activity.finish();
						break;

					default:
						break;
					}
				} else if (retcode == 401) {
					activity.showTokenOut();
				} else {
					String retmsg = object.optString("retmsg");
					CommonUtils.showToast(activity.mCtx, retmsg);
				}
				// Runs after every retcode branch, including step 1 where finish() was already
				// called.
				activity.dismissProgress();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(String errorMsg) {
		activity.dismissProgress();
		CommonUtils.showToast(activity.mCtx, activity.getString(R.string.request_error));
	}
};
