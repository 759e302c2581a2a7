/*
 * Handles the server reply to a demand deletion for QiuGouCenterActivity. Progress is dismissed
 * before the body is parsed, so it closes even when parsing fails. Retcode 1 shows a toast and
 * calls onRefresh to reload the list, 401 triggers the token-expired prompt, and other codes show
 * retmsg.
 */
package com.solteto.juyouche.activity;

import com.solteto.juyouche.R;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.utils.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 删除求购结果：成功后重新加载列表
 */
class DeleteDemandCallback implements ApiCallback {

	final QiuGouCenterActivity activity;

	DeleteDemandCallback(QiuGouCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNetworkError() {
		CommonUtils.showToast(activity.mCtx, activity.getString(R.string.net_fault_text));
		activity.dismissProgress();
	}

	@Override
	public void onSuccess(String response) {
		activity.dismissProgress();
		try {
			JSONObject json = new JSONObject(response);
			// A missing retcode reads as 0 and ends in the retmsg branch.
			int code = json.optInt("retcode");
			if (code == 1) {
				CommonUtils.showToast(activity.mCtx, "删除成功");
				activity.onRefresh();
			} else if (code == 401) {
				activity.showTokenOut();
			} else {
				CommonUtils.showToast(activity.mCtx, json.optString("retmsg"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(String error) {
		CommonUtils.showToast(activity.mCtx, activity.getString(R.string.request_false_msg));
		activity.dismissProgress();
	}
}
