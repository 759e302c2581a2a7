/*
 * Handles list responses for CenterMagerCarSourceActivity, writing into its carList, pageStart,
 * adapter and views. Every outcome ends in finish, which clears loading, stops the refresh spinner
 * and hides progress.
 */
package com.solteto.juyouche.activity;

import android.view.View;

import com.solteto.juyouche.R;
import com.solteto.juyouche.adapter.CarListAdapter2;
import com.solteto.juyouche.bean.CarListBean;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.utils.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的车源、我的收藏列表的回调：刷新时替换列表，加载更多时追加
 */
class CarListResponseListener implements ApiCallback {
	final CenterMagerCarSourceActivity activity;

	CarListResponseListener(CenterMagerCarSourceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {
		try {
			JSONObject object = new JSONObject(result);
			int retcode = object.optInt("retcode");
			if (retcode == 1) {
				// loading true marks a refresh, so old rows are dropped first; on load-more it is
				// false and rows accumulate.
				if (activity.loading) {
					activity.carList.clear();
				}
				JSONArray list = object.optJSONArray("list");
				if (list != null) {
					activity.carList.addAll(JsonUtils.parseList(list, CarListBean.class));
				}
				// The offset sent for the next page.
				activity.pageStart = object.optInt("nextstart");
				// The adapter is created on the first successful response and reused after that.
				if (activity.adapter == null) {
					activity.adapter = new CarListAdapter2(activity.mCtx, activity.carList);
					activity.listView.setAdapter(activity.adapter);
				} else {
					activity.adapter.setCarList(activity.carList);
				}
				// More pages remain while totalrow exceeds nextstart, e.g. 25 > 20 gives true, and
				// 20 > 20 gives false.
				activity.listView.onLoadMoreComplete(object.optInt("totalrow") > activity.pageStart);
				activity.noDataImage.setVisibility(activity.carList.isEmpty() ? View.VISIBLE : View.GONE);
			} else if (retcode == 401) {
				activity.showTokenOut();
			} else {
				CommonUtils.showToast(activity.mCtx, object.optString("retmsg"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached after a parsing exception as well, since that exception is caught above.
		finish();
	}

	@Override
	public void onFailure(String result) {
		CommonUtils.showToast(activity.mCtx, activity.getString(R.string.failure));
		finish();
	}

	@Override
	public void onNetworkError() {
		CommonUtils.showToast(activity.mCtx, activity.getString(R.string.network_error));
		finish();
	}

	private void finish() {
		activity.loading = false;
		activity.refreshLayout.setRefreshing(false);
		activity.dismissProgress();
	}
}
