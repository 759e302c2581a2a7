/*
 * Handles the server reply to an order request and, when retcode is 1, starts the payment path
 * that the activity's payOption selects. Option 3 runs Alipay on a worker thread, 2 fills payReq
 * and sends it through wxApi, 4 starts UnionPay with the trade number, and 1 and 5 deduct from
 * values kept in prefs. It reads and writes activity fields (mCtx, prefs, payReq, wxApi, amount,
 * coinCount), so the activity must set them before it sends the request. Every path ends by
 * calling dismissProgress.
 */
package com.solteto.juyouche.chejianding;

import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import com.solteto.juyouche.R;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.utils.CommonUtils;

import org.json.JSONObject;

/**
 * 创建订单的回调函数
 */
class OrderCallback implements ApiCallback {
	
	final CheJianDingShouYinTai activity;
	
	OrderCallback(CheJianDingShouYinTai activity) {
		this.activity = activity;
	}

	@Override
	public void onNetworkError() {
		CommonUtils.showToast(activity.mCtx, activity.getString(R.string.network_error));
		activity.dismissProgress();
	}

	@Override
	public void onSuccess(String response) {
		// A null body skips parsing but still falls through to dismissProgress below.
		if (response != null) {
			try {

				JSONObject json = new JSONObject(response);
				int retcode = json.optInt("retcode");
				if (retcode == 1) {
					CommonUtils.showToast(activity.mCtx, "订单生成成功");
					activity.prefs.getString("", "");
					if (activity.payOption == 3) {
						String payInfo = json.optString("info");
						AlipayRunnable alipayRunnable = new AlipayRunnable(this, payInfo);
						// Each order gets a new thread, and its result comes back through
						// payHandler, not through this callback.
						Thread payThread = new Thread(alipayRunnable);
						payThread.start();
					} else if (activity.payOption == 2) {
						activity.payReq.appId = json.optString("appid", "");
						activity.payReq.partnerId = json.optString("partnerid", "");
						activity.payReq.prepayId = json.optString("prepayid", "");
						activity.payReq.packageValue = json.optString("package", "");
						activity.payReq.nonceStr = json.optString("noncestr", "");
						activity.payReq.timeStamp = json.optString("timestamp", "");
						activity.payReq.sign = json.optString("sign", "");

						activity.wxApi.registerApp("");
						boolean sendResult = activity.wxApi.sendReq(activity.payReq);
						if (!sendResult) {
							CommonUtils.showToast(activity.mCtx, "");
						}
					} else if (activity.payOption == 4) {
						String tradeNo = json.optString("tradeNo");
						UPPayAssistEx.startPayByJAR(activity, PayActivity.class, null, null, tradeNo, "");
					} else if (activity.payOption == 1) {
						// Subtracts the order amount from the stored balance and keeps two
						// decimals, e.g. "100.00" minus "30.5" gives "69.50"; a non-numeric value
						// throws and lands in the catch.
						activity.prefs.put("user_jine", String.format("%.2f", Double.parseDouble(activity.prefs.getString("user_jine", "")) - Double.parseDouble(activity.amount)));
					} else if (activity.payOption == 5) {
						activity.prefs.put("", String.valueOf(Integer.parseInt(activity.prefs.getString("", "")) - Integer.parseInt(activity.coinCount)));
					}
				} else if (retcode == 401) {
					activity.showTokenOut();
				} else {
					String retmsg = json.optString("retmsg");
					CommonUtils.showToast(activity.mCtx, retmsg);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		activity.dismissProgress();
	}

	@Override
	public void onFailure(String msg) {
		CommonUtils.showToast(activity.mCtx, activity.getString(R.string.server_error));
		activity.dismissProgress();
	}
}
