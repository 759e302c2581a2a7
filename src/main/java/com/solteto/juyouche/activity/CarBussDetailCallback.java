/*
 * Handles the reply to a detail request from CarBussDetailNewActivity by writing the parsed result
 * into that activity's fields and calling its display methods. Each of the three callbacks ends
 * with dismissProgress, so the progress indicator closes whether the request fails, errors or
 * succeeds.
 */
package com.solteto.juyouche.activity;

import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.CarBussBean;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.utils.JsonUtils;

import org.json.JSONObject;

class CarBussDetailCallback implements ApiCallback {
	final CarBussDetailNewActivity activity;

	CarBussDetailCallback(CarBussDetailNewActivity carBussDetailNewActivity) {
		this.activity = carBussDetailNewActivity;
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
					// requestType is read from the activity when the reply arrives. Only a reply
					// that arrives while it is 1 fills carBean and shows the detail; any other
					// value parses nothing.
					switch (activity.requestType) {
					case 1:
						activity.carBean = JsonUtils.parseObject(obj,
								CarBussBean.class);
						if (activity.carBean != null) {
							activity.showDetail();
						}
						break;
					default:
						break;
					}
				} else if (code == 401) {
					activity.showTokenOut();
				} else if (activity.requestType != 2) {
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
