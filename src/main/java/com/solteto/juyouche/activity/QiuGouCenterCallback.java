/*
 * Applies one page response to QiuGouCenterActivity's shared state. On retcode 1 it stores
 * nextstart and totalrow, clears the list when a refresh is pending, appends the parsed rows, and
 * builds or updates the adapter. It then sets the footer and the empty-state image. Code 401
 * triggers the token-expired handling, and any other code shows retmsg. The refresh and loading
 * indicators are stopped on every path except a JSONException.
 */
package com.solteto.juyouche.activity;

import android.view.View;

import com.solteto.juyouche.R;
import com.solteto.juyouche.adapter.QiuGouAdapter;
import com.solteto.juyouche.bean.QiuGouBean;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.utils.JsonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的求购分页结果；nextstart 小于 totalrow 时可继续加载
 */
class QiuGouCenterCallback implements ApiCallback {

	final QiuGouCenterActivity activity;

	QiuGouCenterCallback(QiuGouCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNetworkError() {
		CommonUtils.showToast(activity.mCtx, activity.getString(R.string.net_fault_text));
		activity.refreshLayout.setRefreshing(false);
		activity.refreshLayout.setLoading(false);
		activity.dismissProgress();
	}

	@Override
	public void onSuccess(String response) {
		// Progress is dismissed before parsing, so it goes away even when the body is not valid
		// JSON.
		activity.dismissProgress();
		try {
			JSONObject json = new JSONObject(response);
			// optInt yields 0 for a missing or non-numeric retcode, which falls into the retmsg
			// toast branch.
			int code = json.optInt("retcode");
			if (code == 1) {
				activity.nextStart = json.optInt("nextstart");
				activity.totalRow = json.optInt("totalrow");
				// Clearing only on refresh makes load-more append; for example, with 20 rows
				// shown, the next page is added after them.
				if (activity.isRefresh) {
					activity.qiuGouList.clear();
				}
				JSONArray list = json.optJSONArray("list");
				// A missing or non-array "list" leaves the rows as they are, but paging numbers
				// and the footer are still updated.
				if (list != null) {
					activity.qiuGouList.addAll(JsonUtils.parseList(list, QiuGouBean.class));
				}
				if (activity.adapter == null) {
					// Created once on the first success with the activity's list object and
					// handler; later pages only hand the same list to setItems.
					activity.adapter = new QiuGouAdapter(activity.mCtx, activity.qiuGouList, activity.handler);
					activity.listView.setAdapter(activity.adapter);
				} else {
					activity.adapter.setItems(activity.qiuGouList);
				}
				// The footer shows while rows remain; for example, totalrow 45 and nextstart 40
				// shows it, and nextstart 45 hides it.
				activity.refreshLayout.setfootShow(activity.totalRow > activity.nextStart);
				activity.refreshLayout.setRefreshing(false);
				activity.refreshLayout.setLoading(false);
				// Reset here so a later load-more appends instead of clearing.
				activity.isRefresh = false;
				activity.emptyImage.setVisibility(activity.qiuGouList.isEmpty() ? View.VISIBLE : View.GONE);
			} else if (code == 401) {
				activity.showTokenOut();
			} else {
				CommonUtils.showToast(activity.mCtx, json.optString("retmsg"));
			}
			// Failed codes also stop both indicators and clear isRefresh, so a failed refresh does
			// not wipe the list on the next load-more.
			if (code != 1) {
				activity.refreshLayout.setRefreshing(false);
				activity.refreshLayout.setLoading(false);
				activity.isRefresh = false;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(String error) {
		// Request failure and network error both stop the indicators and progress; only the toast
		// text differs.
		CommonUtils.showToast(activity.mCtx, activity.getString(R.string.request_false_msg));
		activity.refreshLayout.setRefreshing(false);
		activity.refreshLayout.setLoading(false);
		activity.dismissProgress();
	}
}
