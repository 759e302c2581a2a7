/*
 * Handles the grab reply for HongbaoDetailActivity. On retcode 1 the new balance is stored in
 * myShare and the amount is shown. Any other code except 401 shows retmsg. In both of those cases
 * loadDetail follows while the progress dialog is still open.
 */
package com.solteto.juyouche.activity;

import com.solteto.juyouche.R;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.utils.CommonUtils;

import org.json.JSONObject;

/**
 * 领取红包的结果：领到的金额记入余额，成功失败都接着看红包详情
 */
class HongbaoGrabCallback implements ApiCallback {
	final HongbaoDetailActivity activity;

	HongbaoGrabCallback(HongbaoDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String content) {
		try {
			JSONObject object = new JSONObject(content);
			int retCode = object.optInt("retcode");
			if (retCode == 1) {
				activity.myShare.put("user_jine", object.optString("balance"));
				activity.showResult(true, object.optString("sum") + "元", "已存入余额");
			} else if (retCode == 401) {
				// Retcode 401 returns early without loading details, so the progress dialog is
				// dismissed here instead.
				activity.dismissProgress();
				activity.showTokenOut();
				return;
			} else {
				activity.showResult(false, "", object.optString("retmsg"));
			}
			activity.loadDetail();
		} catch (Exception e) {
			e.printStackTrace();
			// A parse error skips the detail load, so the progress dialog is closed here.
			activity.dismissProgress();
		}
	}

	@Override
	public void onFailure(String content) {
		CommonUtils.showToast(activity.mCtx, activity.getString(R.string.error_service));
		activity.dismissProgress();
	}

	@Override
	public void onNetworkError() {
		CommonUtils.showToast(activity.mCtx, activity.getString(R.string.error_network));
		activity.dismissProgress();
	}
}
