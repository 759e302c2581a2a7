/*
 * Handles the car-list response for CarShopFragment, writing paging state, counters, rows and view
 * visibility straight into the fragment's package-private fields. On retcode 1 it stores nextStart
 * and totalRows, replaces or extends carList depending on the refreshing flag, creates or updates
 * the adapter, and decides whether more pages exist. Other retcodes either forward message 270 or
 * toast retmsg. onNetworkError, onFailure and every path through onSuccess end by dismissing the
 * loading indicator.
 */
package com.solteto.juyouche.activity;

import android.view.View;

import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.CarListBean;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.adapter.CarListAdapter2;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.utils.JsonUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class CarListCallback implements ApiCallback {

	final CarShopFragment fragment;

	CarListCallback(CarShopFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onNetworkError() {
		this.fragment.swipeLayout.setRefreshing(false);
		this.fragment.swipeLayout.setVisibility(View.GONE);
		this.fragment.emptyIcon.setVisibility(View.VISIBLE);
		this.fragment.emptyIcon.setImageResource(R.drawable.request_failed);
		CommonUtils.dismissLoading();
	}

	@Override
	public void onSuccess(String result) {
		// A null result skips parsing, but the loading indicator is still dismissed at the end.
		if (result != null) {
			try {
				JSONObject object = new JSONObject(result);
				int retcode = object.optInt("retcode");
				if (retcode == 1) {
					// nextstart becomes the "start" offset sent by the next onLoadMore; totalrow
					// is compared with it below to decide hasMore.
					fragment.nextStart = object.optInt("nextstart");
					fragment.totalRows = object.optInt("totalrow");
					String saleCount = object.optString("salecarsize");
					String soldCount = object.optString("solecarsize");
					fragment.saleCountView.setText(this.fragment.context.getString(R.string.sale_car_count, saleCount));
					fragment.soleCountView.setText(this.fragment.context.getString(R.string.softout_car_count, soldCount));
					JSONArray carArray = object.optJSONArray("list");
					// On pull-to-refresh the old rows are dropped so the first page replaces the
					// list; a load-more keeps them and appends.
					if (fragment.refreshing) {
						fragment.carList.clear();
					}
					if (carArray != null && carArray.length() > 0) {
						List<CarListBean> list = JsonUtils.parseList(carArray, CarListBean.class);
						if (list != null) {
							fragment.carList.addAll(list);
						}
					}
					// The adapter is built once, on the first successful response, and later
					// responses hand it the same carList.
					if (fragment.carAdapter == null) {
						fragment.carAdapter = new CarListAdapter2(fragment.context, fragment.carList);
						fragment.listView.setAdapter(fragment.carAdapter);
					} else {
						fragment.carAdapter.setCarList(fragment.carList);
					}
					fragment.refreshing = false;
					fragment.swipeLayout.setRefreshing(false);
					if (fragment.carList.size() > 0) {
						// Example: totalrow 45 with nextstart 20 gives hasMore true; once
						// nextstart is 45 or more, hasMore is false and onLoadMore sends nothing.
						if (fragment.totalRows > fragment.nextStart) {
							fragment.hasMore = true;
						} else {
							fragment.hasMore = false;
						}
						fragment.listView.onLoadMoreComplete(fragment.hasMore);
						fragment.emptyLayout.setVisibility(View.GONE);
						this.fragment.contentLayout.setVisibility(View.VISIBLE);
					} else {
						this.fragment.emptyLayout.setVisibility(View.VISIBLE);
						this.fragment.emptyIcon.setImageResource(R.drawable.empty_car);
						fragment.listView.onLoadMoreComplete(false);
						this.fragment.contentLayout.setVisibility(View.GONE);
					}
				} else if (retcode == 401) {
					// The fragment's handler comes from its constructor and may be null, so 270 is
					// only sent when one exists.
					if (this.fragment.handler != null) {
						this.fragment.handler.sendEmptyMessage(270);
					}
				} else {
					String retmsg = object.optString("retmsg");
					CommonUtils.showToast(this.fragment.context, retmsg);
				}
			} catch (Exception e) {
				// Parse errors are only printed; dismissLoading after the try still runs.
				e.printStackTrace();
			}
		}
		CommonUtils.dismissLoading();
	}

	@Override
	public void onFailure(String errorMsg) {
		CommonUtils.showToast(this.fragment.context, this.fragment.context.getResources().getString(R.string.request_error));
		this.fragment.swipeLayout.setRefreshing(false);
		CommonUtils.dismissLoading();
	}

};
