/*
 * Pages AdBean items into NewsCenterActivity's newsList and keeps the list view, empty image and
 * refresh layout in step with it. isRefresh decides whether the old list is cleared. nextStart
 * compared against totalRow decides whether load-more stays enabled. Each callback ends with
 * dismissProgress.
 */
package com.solteto.juyouche.activity;

import android.view.View;

import com.solteto.juyouche.R;
import com.solteto.juyouche.adapter.AdAdapter;
import com.solteto.juyouche.bean.AdBean;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.utils.JsonUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class NewsCenterCallback implements ApiCallback {
	final NewsCenterActivity activity;

	NewsCenterCallback(NewsCenterActivity newsCenterActivity) {
		this.activity = newsCenterActivity;
	}

	@Override
	public void onNetworkError() {
		// A network error shows no toast. It hides the list and shows the network error image
		// instead.
		activity.refreshLayout.setRefreshing(false);
		activity.listView.setVisibility(View.GONE);
		activity.emptyImage.setVisibility(View.VISIBLE);
		activity.emptyImage.setImageResource(R.drawable.default_pic_network_error);
		activity.dismissProgress();
	}

	@Override
	public void onSuccess(String response) {
		if (response != null) {
			try {
				JSONObject obj = new JSONObject(response);
				int code = obj.optInt("retcode");
				if (code == 1) {
					activity.nextStart = obj.optInt("nextstart");
					activity.totalRow = obj.optInt("totalrow");
					JSONArray list = obj.optJSONArray("list");
					if (activity.isRefresh) {
						activity.newsList.clear();
					}
					if (list != null && list.length() > 0) {
						List<AdBean> newlist = JsonUtils.parseList(list, AdBean.class);
						if (newlist != null) {
							activity.newsList.addAll(newlist);
						}
					}
					// The adapter receives the whole newsList through setAds on each retcode 1
					// reply, including empty ones, so an empty refresh clears the shown rows.
					if (activity.adapter == null) {
						activity.adapter = new AdAdapter(activity.mCtx, activity.newsList);
						activity.listView.setAdapter(activity.adapter);
					} else {
						activity.adapter.setAds(activity.newsList);
					}

					// For example, totalrow 30 with nextstart 20 keeps load-more on, while
					// nextstart 30 turns it off.
					if (activity.totalRow > activity.nextStart) {
						activity.hasMore = true;
					} else {
						activity.hasMore = false;
					}
					activity.listView.onLoadMoreComplete(activity.hasMore);
					activity.isRefresh = false;
					// An empty list swaps the list view for the no-data image. The refresh
					// layout's visibility is only set when the list has rows.
					if (activity.newsList.size() > 0) {
						activity.emptyImage.setVisibility(View.GONE);
						activity.refreshLayout.setVisibility(View.VISIBLE);
						activity.listView.setVisibility(View.VISIBLE);
					} else {
						activity.emptyImage.setVisibility(View.VISIBLE);
						activity.listView.setVisibility(View.GONE);
						activity.emptyImage.setImageResource(R.drawable.default_pic_no_data);
					}
					activity.refreshLayout.setRefreshing(false);
				} else if (code == 401) {
					activity.showTokenOut();
				} else {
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
		activity.refreshLayout.setRefreshing(false);
		CommonUtils.showToast(activity.mCtx, activity.getString(R.string.failure));
		activity.dismissProgress();
	}
}
