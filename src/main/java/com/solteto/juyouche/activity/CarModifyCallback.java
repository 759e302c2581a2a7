/*
 * Handles the three requests from CenterMagrCarModifyActivity, branching on the requestType set
 * just before each one was sent. Type 0 loads and shows the car. Type 1 sets status 2 locally and
 * redraws. Type 2 closes the screen after deletion.
 */
package com.solteto.juyouche.activity;

import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.CarDetailsBean;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.utils.JsonUtils;

import org.json.JSONObject;

/**
 * 车辆信息、标记已售、删除的回调
 */
class CarModifyCallback implements ApiCallback {
	final CenterMagrCarModifyActivity activity;

	CarModifyCallback(CenterMagrCarModifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNetworkError() {
		CommonUtils.showToast(activity.mCtx, activity.getString(R.string.network_error));
		activity.dismissProgress();
	}

	@Override
	public void onSuccess(String response) {
		// Progress is hidden before parsing, so a malformed body still clears it.
		activity.dismissProgress();
		try {
			JSONObject obj = new JSONObject(response);
			int code = obj.optInt("retcode");
			if (code == 1) {
				switch (activity.requestType) {
				case 0:
					activity.carBean = JsonUtils.parseObject(obj, CarDetailsBean.class);
					activity.showCar();
					break;
				case 1:
					CommonUtils.showToast(activity.mCtx, activity.getString(R.string.car_modify_sold_toast));
					// Status is set locally instead of reloading; showCar then disables the sold
					// button for status 2.
					activity.carBean.setStatus(2);
					activity.showCar();
					break;
				case 2:
					CommonUtils.showToast(activity.mCtx, activity.getString(R.string.car_modify_del_toast));
					activity.finish();
					break;
				}
			} else if (code == 401) {
				activity.showTokenOut();
			} else {
				CommonUtils.showToast(activity.mCtx, obj.optString("retmsg"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(String msg) {
		CommonUtils.showToast(activity.mCtx, activity.getString(R.string.failure));
		activity.dismissProgress();
	}
}
