/*
 * Handles the response to a withdrawal request from QianbaoTixianActivity. Retcode 1 toasts
 * success and closes the activity, 401 calls showTokenOut, and any other code toasts the server's
 * retmsg. Network and server failures toast a tip, and all three callbacks end by dismissing the
 * progress dialog.
 */
package com.solteto.juyouche.activity;

import com.solteto.juyouche.R;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.utils.CommonUtils;

import org.json.JSONObject;

class WithdrawCallback implements ApiCallback {

	final QianbaoTixianActivity activity;

	WithdrawCallback(QianbaoTixianActivity qianbaoTixianActivity) {
		activity = qianbaoTixianActivity;
	}

	@Override
	public void onNetworkError() {
		CommonUtils.showToast(activity.mCtx, activity.getString(R.string.network_error_tip));
		activity.dismissProgress();
	}

	@Override
	public void onSuccess(String response) {
		if (null != response) {
			try {
				JSONObject jsonObj = new JSONObject(response);
				int retCode = jsonObj.optInt("retcode");
				
				if (retCode == 1) {
					CommonUtils.showToast(activity.mCtx, "提现申请成功");
					// The activity closes only on retcode 1; every other outcome leaves the screen
					// open.
					activity.finish();
				} else if (retCode == 401) {
					activity.showTokenOut();
				} else {
					String tipMsg = jsonObj.optString("retmsg");
					CommonUtils.showToast(activity.mCtx, tipMsg);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		activity.dismissProgress();
	}

	@Override
	public void onFailure(String response) {
		CommonUtils.showToast(activity.mCtx, activity.getString(R.string.server_error_tip));
		activity.dismissProgress();
	}
}
