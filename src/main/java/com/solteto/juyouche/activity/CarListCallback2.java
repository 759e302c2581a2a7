/*
 * Handles the car-list HTTP response for CarListFragment. On retcode 1 it updates the paging
 * fields, appends parsed cars after clearing them when refreshing, binds or refreshes the adapter,
 * and switches between the list and an empty-state image. Retcode 401 forwards message 270 to the
 * fragment's handler when one is set, and other codes toast retmsg. Network errors and failures
 * reset the refresh state, and all three callbacks end by dismissing the loading indicator.
 */
package com.solteto.juyouche.activity;

import android.view.View;

import com.solteto.juyouche.R;
import com.solteto.juyouche.adapter.CarListAdapter2;
import com.solteto.juyouche.bean.CarListBean;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.utils.JsonUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class CarListCallback2 implements ApiCallback {
	final CarListFragment owner;

	CarListCallback2(CarListFragment carListFragment) {
		owner = carListFragment;
	}

	@Override
	public void onSuccess(String jsonString) {
		if (jsonString != null) {
			try {
				JSONObject json = new JSONObject(jsonString);
				int retCode = json.optInt("retcode");
				if (retCode == 1) {
					owner.nextStart = json.optInt("nextstart");
					owner.totalRow = json.optInt("totalrow");
					JSONArray ja = json.optJSONArray("list");
					// Clearing only on refresh lets load-more pages accumulate in carList.
					if (owner.refreshing)
						owner.carList.clear();
					if (ja != null && ja.length() > 0) {
						List<CarListBean> pList = JsonUtils.parseList(ja,
								CarListBean.class);
						if (pList != null)
							owner.carList.addAll(pList);
					}
					if (owner.carAdapter == null) {
						owner.carAdapter = new CarListAdapter2(owner.context, owner.carList);
						owner.listView.setAdapter(owner.carAdapter);
					} else
						owner.carAdapter.setCarList(owner.carList);
					// More pages remain while totalrow exceeds nextstart: 45 rows with nextstart
					// 20 gives hasMore true, and 45 with 45 gives false.
					if (owner.totalRow > owner.nextStart) {
						owner.hasMore = true;
					} else {
						owner.hasMore = false;
					}
					owner.listView.onLoadMoreComplete(owner.hasMore);
					owner.refreshing = false;
					owner.refreshLayout.setRefreshing(false);
					if (owner.carList.size() > 0) {
						owner.refreshLayout.setVisibility(View.VISIBLE);
						owner.emptyImage.setVisibility(View.GONE);
					} else {
						owner.refreshLayout.setVisibility(View.GONE);
						owner.emptyImage.setVisibility(View.VISIBLE);
						owner.emptyImage.setImageResource(R.drawable.no_data);
					}
				} else if (retCode == 401) {
					if (owner.handler != null)
						owner.handler.sendEmptyMessage(270);
				} else {
					String msg = json.optString("retmsg");
					CommonUtils.showToast(owner.context, msg);
				}
			} catch (Exception e) {
				// Malformed JSON is only logged; the loading indicator is still dismissed below.
				e.printStackTrace();
			}
		}
		CommonUtils.dismissLoading();
	}

	@Override
	public void onNetworkError() {
		owner.listView.onLoadMoreComplete(owner.hasMore);
		owner.refreshing = false;
		owner.refreshLayout.setRefreshing(false);
		// Hides the list and shows the network-error image even when earlier pages had loaded.
		owner.refreshLayout.setVisibility(View.GONE);
		owner.emptyImage.setVisibility(View.VISIBLE);
		owner.emptyImage.setImageResource(R.drawable.default_pic_network_error);
		CommonUtils.dismissLoading();
	}

	@Override
	public void onFailure(String msg) {
		CommonUtils.showToast(owner.context, owner.getString(R.string.error_list));
		owner.listView.onLoadMoreComplete(owner.hasMore);
		owner.refreshing = false;
		owner.refreshLayout.setRefreshing(false);
		CommonUtils.dismissLoading();
	}
}
