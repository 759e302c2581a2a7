/*
 * Receives the gift detail reply for GiftExchangeWebActivity. On retcode 1 it stores the parsed
 * GiftBean on the activity and renders the gift's HTML content in the activity's WebView. Retcode
 * 401 shows the token-out prompt, and any other code toasts retmsg. Each of the three callbacks
 * ends by dismissing the progress dialog.
 */
package com.solteto.juyouche.activity;

import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.GiftBean;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.utils.JsonUtils;

import org.json.JSONObject;

class GiftDetailsCallback implements ApiCallback {

	final GiftExchangeWebActivity activity;

	GiftDetailsCallback(GiftExchangeWebActivity giftExchangeWebActivity) {
		activity = giftExchangeWebActivity;
	}

	@Override
	public void onNetworkError() {
		CommonUtils.showToast(activity.mCtx, activity.getString(R.string.network_error_tip));
		activity.dismissProgress();
	}

	@Override
	public void onSuccess(String response) {
		try {
			JSONObject jsonObj = new JSONObject(response);
			int retCode = jsonObj.optInt("retcode");
			if (retCode == 1) {
				// Once activity.gift is set, the exchange button starts to work; it does nothing
				// while gift is null.
				activity.gift = JsonUtils.parseObject(jsonObj, GiftBean.class);
				// 礼品介绍页面
				activity.webView.loadDataWithBaseURL(null, activity.gift.getContent(), "text/html", "utf-8", null);
			} else if (retCode == 401) {
				activity.showTokenOut();
			} else {
				CommonUtils.showToast(activity.mCtx, jsonObj.optString("retmsg"));
			}
		} catch (Exception e) {
			// A parse error is only logged, and the progress dialog is still dismissed below.
			e.printStackTrace();
		}
		activity.dismissProgress();
	}

	@Override
	public void onFailure(String response) {
		CommonUtils.showToast(activity.mCtx, activity.getString(R.string.server_error_tip));
		activity.dismissProgress();
	}
}
