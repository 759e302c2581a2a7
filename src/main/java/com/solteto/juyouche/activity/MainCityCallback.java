/*
 * Saves a retcode 1 city reply through CommonUtils.saveCityJson and stores the returned path under
 * city_json_path in MainActivity's myShare. Network and HTTP errors are ignored, so the previously
 * stored path stays in place.
 */
package com.solteto.juyouche.activity;

import com.solteto.juyouche.http.ApiListener;
import com.solteto.juyouche.utils.CommonUtils;

import org.json.JSONObject;

class MainCityCallback implements ApiListener {
	final MainActivity activity;

	MainCityCallback(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public void onNetworkError() {
	}

	@Override
	public void onHttpError(int httpStatus, String message) {
	}

	@Override
	public void onSuccess(String response) {
		try {
			if (response != null) {
				JSONObject obj = new JSONObject(response);
				int code = obj.optInt("retcode");
				if (code == 1) {
					String cityPath = CommonUtils.saveCityJson(
							activity.mCtx, response);
					activity.myShare.put("city_json_path", cityPath);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
