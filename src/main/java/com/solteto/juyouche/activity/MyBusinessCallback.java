/*
 * Loads pages of QiuGouSubmitListBean records into MyBusinessActivity's qiugouList and keeps the
 * footer, refresh layout and empty image in step with that list. isRefresh decides whether the old
 * rows are cleared first. nextStart and totalRow from each reply decide whether more pages remain.
 * Failures stop both the refresh and load-more indicators.
 */
package com.solteto.juyouche.activity;

import android.view.View;

import com.solteto.juyouche.R;
import com.solteto.juyouche.adapter.SubmitListAdapter;
import com.solteto.juyouche.bean.QiuGouSubmitListBean;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.utils.JsonUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MyBusinessCallback implements ApiCallback {
	final MyBusinessActivity activity;

	MyBusinessCallback(MyBusinessActivity myBusinessActivity) {
		this.activity = myBusinessActivity;
	}

	@Override
	public void onNetworkError() {
		CommonUtils.showToast(activity.mCtx,
				activity.getString(R.string.network_error));
		activity.refreshLayout.setRefreshing(false);
		activity.refreshLayout.setLoading(false);
		activity.emptyImage.setVisibility(View.VISIBLE);
		activity.emptyImage.setImageResource(R.drawable.default_pic_network_error);
		activity.dismissProgress();
	}

	@Override
	public void onSuccess(String response) {
		// The progress dialog closes before parsing, so it is gone even when the reply is null or
		// not JSON.
		activity.dismissProgress();
		try {
			if (response != null) {
				JSONObject obj = new JSONObject(response);
				int code = obj.optInt("retcode");
				if (code == 1) {
					activity.nextStart = obj.optInt("nextstart");
					activity.totalRow = obj.optInt("totalrow");
					JSONArray list = obj.optJSONArray("list");
					// A refresh clears the list before the new page arrives. A load-more keeps
					// earlier pages and appends to them.
					if (activity.isRefresh) {
						activity.qiugouList.clear();
					}
					if (list != null && list.length() > 0) {
						List<QiuGouSubmitListBean> newlist = JsonUtils.parseList(
								list, QiuGouSubmitListBean.class);
						if (newlist != null) {
							// For the first page, the items are added to qiugouList and the
							// adapter is then created over that list. Later pages go to
							// adapter.addAll, followed by notifyDataSetChanged.
							if (activity.adapter == null) {
								activity.qiugouList.addAll(newlist);
								activity.adapter = new SubmitListAdapter(
										activity.mCtx, R.layout.item_list_business,
										activity.qiugouList, activity);
								activity.listView.setAdapter(activity.adapter);
							} else {
								activity.adapter.addAll(newlist);
								activity.adapter.notifyDataSetChanged();
							}
							if (activity.qiugouList.size() > 0) {
								// More pages remain while totalRow exceeds nextStart. For example,
								// totalrow 25 with nextstart 20 shows the footer, while nextstart
								// 25 hides it.
								if (activity.totalRow > activity.nextStart) {
									activity.hasMore = true;
								} else {
									activity.hasMore = false;
								}
								activity.refreshLayout
										.setfootShow(activity.hasMore);
							} else {
								activity.refreshLayout.setfootShow(false);
							}
						}
					}
					// The refresh and loading states reset after every successful reply,
					// including an empty page.
					activity.refreshLayout.setRefreshing(false);
					activity.refreshLayout.setLoading(false);
					activity.isRefresh = false;
					// Emptiness is judged on the whole accumulated list, so an empty later page
					// leaves earlier rows visible.
					if (activity.qiugouList.size() > 0) {
						activity.refreshLayout.setVisibility(View.VISIBLE);
						activity.emptyImage.setVisibility(View.GONE);
					} else {
						activity.refreshLayout.setVisibility(View.GONE);
						activity.emptyImage.setVisibility(View.VISIBLE);
						activity.emptyImage.setImageResource(R.drawable.default_pic_no_data);
					}
				} else {
					CommonUtils.showToast(activity.mCtx,
							activity.getString(R.string.failure));
					activity.refreshLayout.setRefreshing(false);
					activity.refreshLayout.setLoading(false);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(String msg) {
		CommonUtils.showToast(activity.mCtx,
				activity.getString(R.string.failure));
		activity.refreshLayout.setRefreshing(false);
		activity.refreshLayout.setLoading(false);
		activity.dismissProgress();
	}
}
