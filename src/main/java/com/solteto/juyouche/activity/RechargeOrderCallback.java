/*
 * Handles the order-creation response for a wallet top-up and starts the payment flow chosen by
 * the activity's payType. Type 0 runs Alipay's PayTask on a worker thread. Type 1 fills payRequest
 * from the response fields and sends it through wxApi. Type 2 launches the UnionPay plugin with
 * the trade number. Network and server failures toast a tip, and all three callbacks dismiss the
 * progress dialog.
 */
package com.solteto.juyouche.activity;

import com.solteto.juyouche.R;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.utils.CommonUtils;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import org.json.JSONObject;

class RechargeOrderCallback implements ApiCallback {
	
	final QianbaoChongzhiActivity activity;

	RechargeOrderCallback(QianbaoChongzhiActivity qianbaoChongzhiActivity) {
		activity = qianbaoChongzhiActivity;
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
					CommonUtils.showToast(activity.mCtx, "订单生成成功");
					
					// A payType other than 0, 1 or 2 matches no branch, so only the success toast
					// appears.
					if (activity.payType == 0) { // 支付宝支付
						String orderInfo = jsonObj.optString("info");
						// The runnable receives this callback rather than the activity; it reaches
						// the activity and its handler through the activity field.
						Runnable payRunnable = new AlipayRunnable(this, orderInfo);
						Thread payThread = new Thread(payRunnable);
						payThread.start();
					} else if (activity.payType == 1) { // 微信支付
						activity.payRequest.appId = jsonObj.optString("appid", "");
						activity.payRequest.partnerId = jsonObj.optString("partnerid", "");
						activity.payRequest.prepayId = jsonObj.optString("prepayid", "");
						activity.payRequest.packageValue = jsonObj.optString("package", "");
						activity.payRequest.nonceStr = jsonObj.optString("noncestr", "");
						activity.payRequest.timeStamp = jsonObj.optString("timestamp", "");
						activity.payRequest.sign = jsonObj.optString("sign", "");				
						activity.wxApi.registerApp("");
						
						boolean status = activity.wxApi.sendReq(activity.payRequest);
						// When sendReq reports false, a toast is the only reaction.
						if (!status) {
							CommonUtils.showToast(activity.mCtx, "");
						}
					} else if (activity.payType == 2) { // 银联支付
						String orderInfo = jsonObj.optString("tradeNo");
						UPPayAssistEx.startPayByJAR(activity, PayActivity.class, null, null, orderInfo, "");
					}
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
