/*
 * Processes the main screen's ad reply. It stores the pinned chat entry and the demand settings in
 * MainActivity's myShare, builds the ad banner and its indicator from the list, and reveals the
 * content scroll view. Each of the three callbacks ends pull-to-refresh. onSuccess does so before
 * parsing, so a malformed body still stops the refresh animation.
 */
package com.solteto.juyouche.activity;

import android.view.View;

import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.AdBean;
import com.solteto.juyouche.http.ApiListener;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.utils.JsonUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class MainAdCallback implements ApiListener {
	final MainActivity activity;

	MainAdCallback(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public void onNetworkError() {
		CommonUtils.showToast(activity.mCtx,
				activity.getString(R.string.network_error));
		activity.pullRefreshView.onRefreshComplete();
	}

	@Override
	public void onHttpError(int httpStatus, String message) {
		switch (httpStatus) {
		// A 401 status goes to showTokenOut in place of the generic failure toast.
		case 401:
			activity.showTokenOut();
			break;
		default:
			CommonUtils.showToast(activity.mCtx, activity.getString(R.string.failure));
			break;
		}
		activity.pullRefreshView.onRefreshComplete();
	}

	@Override
	public void onSuccess(String response) {
		activity.pullRefreshView.onRefreshComplete();
		if (response != null) {
			try {
				JSONObject obj = new JSONObject(response);
				int code = obj.optInt("retcode");
				if (code == 1) {

					JSONObject adObj = obj.optJSONObject("ad");
					// The ad object is optional. Without it, the stored chat_top_id and
					// chat_top_msg keep their earlier values.
					if (adObj != null) {
						String id = adObj.optString("id");
						String msg = adObj.optString("title");
						activity.myShare.put("chat_top_id", id);
						activity.myShare.put("chat_top_msg", msg);
					}
					// optInt yields 0 when demandprice or demandday is absent, so the stored
					// values are overwritten with 0 in that case rather than kept.
					int prices = obj.optInt("demandprice");
					activity.myShare.put("qiugou_top_price", prices);
					int day = obj.optInt("demandday");
					activity.myShare.put("qiugou_demandday", day);
					JSONArray list = obj.optJSONArray("list");
					if (list != null && list.length() > 0) {
						activity.adList = JsonUtils.parseList(list, AdBean.class);
						if (activity.adList.size() > 0) {
							activity.adIndicator.setCount(activity.adList.size());
							activity.adIndicator.setFocus(0);
							activity.adBanner.initData(activity.adIndicator, activity.adList, 0, 0);
							// Looping starts only with two or more ads. A single ad is shown
							// without rotation, and isAdLooping is left as it was.
							if (activity.adList.size() > 1) {
								activity.adBanner.playLoop();
								activity.isAdLooping = true;
							}
						}
					}
					// The scroll view is made visible for every retcode 1 reply, even one whose
					// list is missing or empty.
					activity.contentScrollView.setVisibility(View.VISIBLE);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
