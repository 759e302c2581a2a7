/*
 * Loads the wallet screen's advertisements. A successful response is parsed into AdBean items,
 * which set up the page indicator and the ad switcher at position 0; looping starts only with two
 * or more ads, and the ad area is then made visible. Network errors and HTTP errors other than 401
 * toast a tip, while 401 calls showTokenOut. A retcode other than 1 leaves the ads untouched.
 */
package com.solteto.juyouche.activity;

import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.AdBean;
import com.solteto.juyouche.http.ApiListener;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.utils.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class QianbaoAdCallback implements ApiListener {

	final QianbaoActivity activity;

	QianbaoAdCallback(QianbaoActivity qianbaoActivity) {
		activity = qianbaoActivity;
	}

	@Override
	public void onNetworkError() {
		CommonUtils.showToast(activity.mCtx, activity.getString(R.string.network_error_tip));
	}
	
	@Override
	public void onHttpError(int errorNo, String strMsg) {
		switch (errorNo) {
			case 401:
				activity.showTokenOut();
				break;
	
			default:
				CommonUtils.showToast(activity.mCtx, activity.getString(R.string.server_error_tip));
				break;
		}
	}

	@Override
	public void onSuccess(String response) {
		if (null != response) {
			try {
				JSONObject jsonObj = new JSONObject(response);
				int retCode = jsonObj.optInt("retcode");
				if (retCode == 1) {
					// Hidden first so that a missing or empty list leaves the ad area hidden. It
					// is shown again only after data has been bound.
					activity.setAdVisible(false); // 广告初始时不可见
					JSONArray adArr = jsonObj.optJSONArray("list");
					if (null != adArr && adArr.length() > 0) {
						activity.ads = JsonUtils.parseList(adArr, AdBean.class);
						
						if (activity.ads.size() > 0) {
							activity.adPoints.setCount(activity.ads.size());
							activity.adPoints.setFocus(0);
							activity.adSwitch.initData(activity.adPoints, activity.ads, 0, 0);
							
							if (activity.ads.size() > 1) { // 广告条数多于1条，才进行循环
								activity.adSwitch.playLoop();
								activity.adPlaying = true;
							}
							
							activity.setAdVisible(true); // 广告有数据时，才设置可见
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
