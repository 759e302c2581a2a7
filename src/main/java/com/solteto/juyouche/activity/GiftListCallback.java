/*
 * Handles the paged gift-list response for GiftExchangeActivity. On retcode 1 it stores nextstart
 * and totalrow, appends parsed gifts, binds or refreshes the grid adapter and sets hasMore; 401
 * calls showTokenOut and other codes toast retmsg. Every callback stops the refresh spinner and
 * dismisses the progress dialog.
 */
package com.solteto.juyouche.activity;

import android.view.View;

import com.solteto.juyouche.R;
import com.solteto.juyouche.adapter.GiftAdapter;
import com.solteto.juyouche.bean.GiftBean;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.utils.JsonUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class GiftListCallback implements ApiCallback {
	final GiftExchangeActivity owner;

	GiftListCallback(GiftExchangeActivity giftExchangeActivity) {
		owner = giftExchangeActivity;
	}

	@Override
	public void onSuccess(String jsonString) {
		if (jsonString != null) {
			try {
				JSONObject json = new JSONObject(jsonString);
				int retCode = json.optInt("retcode");
				if (retCode == 1) {
					owner.startIndex = json.optInt("nextstart");
					owner.pageCount = json.optInt("totalrow");
					JSONArray ja = json.optJSONArray("list");
					// This callback never clears giftList, so each successful page is added to
					// what is already there.
					if (ja != null && ja.length() > 0) {
						List<GiftBean> pList = JsonUtils.parseList(ja,
								GiftBean.class);
						if (pList != null && pList.size() > 0)
							owner.giftList.addAll(pList);
					}
					// 展示礼品列表
					if (owner.giftList.size() > 0) {
						if (owner.giftAdapter == null) {
							owner.giftAdapter = new GiftAdapter(owner.mCtx, owner.giftList);
							owner.giftGrid.setAdapter(owner.giftAdapter);
						} else
							owner.giftAdapter.setData(owner.giftList);
						// For example, totalrow 30 with nextstart 20 sets hasMore and shows
						// emptyView, while totalrow 20 with nextstart 20 hides it.
						if (owner.pageCount > owner.startIndex) {
							owner.hasMore = true;
							owner.emptyView.setVisibility(View.VISIBLE);
						} else {
							owner.hasMore = false;
							owner.emptyView.setVisibility(View.GONE);
						}
						owner.headerImage.setVisibility(View.GONE);
						owner.refreshLayout.setVisibility(View.VISIBLE);
					} else {
						owner.headerImage.setVisibility(View.GONE);
						owner.refreshLayout.setVisibility(View.VISIBLE);
						owner.headerImage.setImageResource(R.drawable.moren_zanwushuoju);
					}
				} else if (retCode == 401) {
					owner.showTokenOut();
				} else {
					String msg = json.optString("retmsg");
					CommonUtils.showToast(owner.mCtx, msg);
				}
			} catch (Exception e) {
				// Malformed JSON is only logged before the shared cleanup below.
				e.printStackTrace();
			}
		}
		owner.refreshLayout.setRefreshing(false);
		owner.dismissProgress();
	}

	@Override
	public void onNetworkError() {
		owner.refreshLayout.setRefreshing(false);
		// Network errors swap the grid for the header image showing the network-error drawable.
		owner.refreshLayout.setVisibility(View.GONE);
		owner.headerImage.setVisibility(View.VISIBLE);
		owner.headerImage.setImageResource(R.drawable.moren_wangluobugeili);
		owner.dismissProgress();
	}

	@Override
	public void onFailure(String msg) {
		// Failures keep the current grid visible and only show a toast.
		owner.refreshLayout.setRefreshing(false);
		CommonUtils.showToast(owner.mCtx, owner.getString(R.string.error_list));
		owner.dismissProgress();
	}
}
