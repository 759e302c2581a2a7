/*
 * Handles the paged balance-record response for QianbaoYueJiluActivity. On success it stores the
 * paging counters, clears or keeps the old records depending on isRefresh, and adds the new page.
 * It then binds or updates the adapter and switches between the list and an empty image. Retcode
 * 401 goes to showTokenOut and other codes toast retmsg. Every callback ends the refresh spinner
 * and dismisses the progress dialog.
 */
package com.solteto.juyouche.activity;

import android.view.View;

import com.solteto.juyouche.R;
import com.solteto.juyouche.adapter.TransactionRecordAdapter;
import com.solteto.juyouche.bean.YueJiluBean;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.utils.JsonUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class BalanceRecordCallback implements ApiCallback {

	final QianbaoYueJiluActivity activity;

	BalanceRecordCallback(QianbaoYueJiluActivity qianbaoYueJiluActivity) {
		activity = qianbaoYueJiluActivity;
	}

	@Override
	public void onNetworkError() {
		activity.refreshLayout.setRefreshing(false); // 结束刷新操作
		activity.recyclerView.setVisibility(View.GONE);
		activity.emptyImage.setVisibility(View.VISIBLE); // 显示空白图片
		activity.emptyImage.setImageResource(R.drawable.nonet_top); // 设置无网络图标
		activity.dismissProgress();
	}

	@Override
	public void onSuccess(String response) {
		if (null != response) {
			try {
				JSONObject jsonObj = new JSONObject(response);
				int retCode = jsonObj.optInt("retcode");
				
				if (retCode == 1) {
					// These two counters decide hasMore below. For example, totalrow 25 with
					// nextstart 20 means more rows remain, while nextstart 25 ends paging.
					activity.nextStart = jsonObj.optInt("nextstart");
					activity.totalRow = jsonObj.optInt("totalrow");
					
					JSONArray orderArr = jsonObj.optJSONArray("list");
					
					// A refresh replaces the list, so the old rows are dropped before the new page
					// is added. A load-more response keeps them and appends.
					if (activity.isRefresh) {
						activity.records.clear();
					}
					
					if (null != orderArr && orderArr.length() > 0) {
						List<YueJiluBean> _records = JsonUtils.parseList(orderArr, YueJiluBean.class);
						if (null != _records) {
							activity.records.addAll(_records);
						}
					}
					
					// The adapter is created on the first successful response only; later
					// responses just hand it the updated list.
					if (activity.adapter == null) {
						activity.adapter = new TransactionRecordAdapter(activity.mCtx, activity.records);
						activity.recyclerView.setAdapter(activity.adapter);
					} else {
						activity.adapter.setRecords(activity.records);
					}
					
					if (activity.totalRow > activity.nextStart) { // 还有更多
						activity.hasMore = true;
					} else {
						activity.hasMore = false;
					}
					
					activity.recyclerView.onLoadMoreComplete(activity.hasMore);
					
					// Cleared after the page is applied, so following responses append unless
					// isRefresh is set again.
					activity.isRefresh = false;
					
					if (activity.records.size() > 0) {
						activity.emptyImage.setVisibility(View.GONE);
						activity.refreshLayout.setVisibility(View.VISIBLE);
						activity.recyclerView.setVisibility(View.VISIBLE);
					} else {
						activity.emptyImage.setVisibility(View.VISIBLE);
						activity.recyclerView.setVisibility(View.GONE);
						activity.emptyImage.setImageResource(R.drawable.nothing_top);
					}
				} else if (retCode == 401) {
					activity.showTokenOut();
				} else {
					String tipMsg = jsonObj.optString("retmsg");
					CommonUtils.showToast(activity.mCtx, tipMsg);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Also reached after a null response or a caught parse error, so the spinner and progress
		// dialog are closed in those cases too.
		activity.refreshLayout.setRefreshing(false); // 结束刷新操作
		activity.dismissProgress();
	}

	@Override
	public void onFailure(String response) {
		activity.refreshLayout.setRefreshing(false); // 结束刷新操作
		CommonUtils.showToast(activity.mCtx, activity.getString(R.string.server_error_tip));
		activity.dismissProgress();
	}
}
