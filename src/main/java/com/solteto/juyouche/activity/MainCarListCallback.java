/*
 * Fills MainActivity's car list from the server reply. The CarListAdapter2 is created on the first
 * non-empty reply, and later lists are handed to setCarList. Network and HTTP errors show a toast
 * and end pull-to-refresh, with a 401 routed to showTokenOut instead of the toast.
 */
package com.solteto.juyouche.activity;

import android.view.View;

import com.solteto.juyouche.R;
import com.solteto.juyouche.adapter.CarListAdapter2;
import com.solteto.juyouche.bean.CarListBean;
import com.solteto.juyouche.http.ApiListener;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.utils.JsonUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class MainCarListCallback implements ApiListener {
	final MainActivity activity;

	MainCarListCallback(MainActivity mainActivity) {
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
		try {
			if (response != null) {
				JSONObject obj = new JSONObject(response);
				int code = obj.optInt("retcode");
				if (code == 1) {
					JSONArray list = obj.optJSONArray("list");
					// An absent or empty list hides carListLayout. A non-empty list does not touch
					// that layout's visibility.
					if (list != null && list.length() > 0) {
						activity.carList = JsonUtils
								.parseList(list, CarListBean.class);
						if (activity.carList.size() > 0) {
							// The adapter is built once and kept on the activity, so later replies
							// replace its data instead of calling setAdapter again.
							if (activity.carListAdapter == null) {
								activity.carListAdapter = new CarListAdapter2(
										activity.mCtx,
										activity.carList);
								activity.carListView.setAdapter(activity.carListAdapter);
							} else {
								activity.carListAdapter
										.setCarList(activity.carList);
							}
							activity.findViewById(R.id.bottom_content)
									.setVisibility(View.VISIBLE);
							// After new rows are set, the content scroll view is moved back to its
							// top-left position.
							activity.contentScrollView.smoothScrollTo(0, 0);
						} else {
							activity.findViewById(R.id.bottom_content)
									.setVisibility(View.VISIBLE);
						}
					} else {
						activity.carListLayout.setVisibility(View.GONE);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
