/*
 * Handles the reply to a password change from ModifyPwdActivity. On retcode 1 it shows a fixed
 * success toast and finishes the activity; on 401 it calls showTokenOut; any other code shows the
 * server's retmsg. Each callback closes the progress indicator at its end.
 */
package com.solteto.juyouche.activity;

import com.solteto.juyouche.R;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.utils.CommonUtils;

import org.json.JSONObject;

class ModifyPwdCallback implements ApiCallback {
	final ModifyPwdActivity activity;

	ModifyPwdCallback(ModifyPwdActivity modifyPwdActivity) {
		this.activity = modifyPwdActivity;
	}

	@Override
	public void onNetworkError() {
		CommonUtils.showToast(activity.mCtx,
				activity.getString(R.string.network_error));
		activity.dismissProgress();
	}

	@Override
	public void onSuccess(String response) {
		if (response != null) {
			try {
				JSONObject obj = new JSONObject(response);
				int code = obj.optInt("retcode");
				if (code == 1) {
					CommonUtils.showToast(activity.mCtx, "密码修改成功");
					activity.finish();
				} else if (code == 401) {
					activity.showTokenOut();
				} else {
					String msg = obj.optString("retmsg");
					CommonUtils.showToast(activity.mCtx, msg);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		activity.dismissProgress();
	}

	@Override
	public void onFailure(String msg) {
		CommonUtils.showToast(activity.mCtx,
				activity.getString(R.string.failure));
		activity.dismissProgress();
	}
}
