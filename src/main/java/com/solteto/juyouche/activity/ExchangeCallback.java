/*
 * Handles the gift exchange response for GiftExchangeDetailsActivity. Retcode 1 shows a fixed
 * success toast and closes the screen, 401 calls showTokenOut, and any other code toasts retmsg.
 * Network errors and failures show string-resource toasts, and every path, including unparsable
 * JSON, ends by dismissing the progress dialog.
 */
package com.solteto.juyouche.activity;

import org.json.JSONObject;

import com.solteto.juyouche.R;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.utils.CommonUtils;

class ExchangeCallback implements ApiCallback {
	final GiftExchangeDetailsActivity owner;

	ExchangeCallback(GiftExchangeDetailsActivity giftExchangeDetailsActivity) {
		owner = giftExchangeDetailsActivity;
	}

	@Override
	public void onSuccess(String jsonString) {
		if (jsonString != null) {
			try {
				JSONObject json = new JSONObject(jsonString);
				int retCode = json.optInt("retcode");
				if (retCode == 1) {
					CommonUtils.showToast(owner.mCtx, "兑换成功");
					owner.finish();
				} else if (retCode == 401) {
					owner.showTokenOut();
				} else {
					String msg = json.optString("retmsg");
					CommonUtils.showToast(owner.mCtx, msg);
				}
			} catch (Exception e) {
				// Parse errors are only logged, with no toast.
				e.printStackTrace();
			}
		}
		owner.dismissProgress();
	}

	@Override
	public void onNetworkError() {
		CommonUtils.showToast(owner.mCtx, owner.getString(R.string.error_unknown));
		owner.dismissProgress();
	}

	@Override
	public void onFailure(String msg) {
		CommonUtils.showToast(owner.mCtx, owner.getString(R.string.error_list));
		owner.dismissProgress();
	}
}
