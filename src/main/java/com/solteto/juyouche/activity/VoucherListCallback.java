/*
 * Fills VoucherListFragment from the voucher-list response. A non-empty list is bound to a new or
 * reused DaijinquanAdapter, and the ListView is resized to fit its rows. A missing or empty list
 * shows the empty tip instead. Every callback calls refreshActivity to stop the host activity's
 * refresh indicator, and success also dismisses the shared loading dialog.
 */
package com.solteto.juyouche.activity;

import android.view.View;

import com.solteto.juyouche.R;
import com.solteto.juyouche.adapter.DaijinquanAdapter;
import com.solteto.juyouche.bean.DaijinquanBean;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.utils.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class VoucherListCallback implements ApiCallback {

	final VoucherListFragment fragment;

	VoucherListCallback(VoucherListFragment voucherListFragment) {
		fragment = voucherListFragment;
	}
	
	@Override
	public void onNetworkError() {
		fragment.emptyView.setVisibility(View.VISIBLE);
		fragment.listView.setVisibility(View.GONE);
		
		fragment.refreshActivity();
	}

	@Override
	public void onSuccess(String response) {
		// Called before parsing, so the indicator stops even when the response is null or fails to
		// parse.
		fragment.refreshActivity();
		if (null != response) {
			try {
				JSONObject jsonObj = new JSONObject(response);
				int retCode = jsonObj.optInt("retcode");
				
				if (retCode == 1) {
					JSONArray vouchersArr = jsonObj.optJSONArray("list");
					if (null != vouchersArr && vouchersArr.length() > 0) {
						// The parsed list replaces dataList instead of being appended, so each
						// response shows only its own vouchers.
						fragment.dataList = JsonUtils.parseList(vouchersArr, DaijinquanBean.class);
						
						if (fragment.dataList.size() > 0) {
							if (fragment.adapter == null) {
								fragment.adapter = new DaijinquanAdapter(fragment.context, fragment.dataList);
								fragment.listView.setAdapter(fragment.adapter);
							} else {
								fragment.adapter.setData(fragment.dataList);
							}
							
							fragment.listView.setVisibility(View.VISIBLE);
							fragment.emptyView.setVisibility(View.GONE);
							// Must follow setAdapter or setData, because the height is computed
							// from the adapter's current rows.
							VoucherListFragment.fitListViewHeight(fragment.listView);
						} else {
							fragment.emptyView.setVisibility(View.VISIBLE);
							fragment.listView.setVisibility(View.GONE);
						}
					} else {
						fragment.emptyView.setVisibility(View.VISIBLE);
						fragment.listView.setVisibility(View.GONE);
					}
				} else {
					// A retcode other than 1 only toasts retmsg and leaves the list and empty tip
					// as they were.
					String tipMsg = jsonObj.optString("retmsg");
					CommonUtils.showToast(fragment.context, tipMsg);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		CommonUtils.dismissLoading();
	}
	
	@Override
	public void onFailure(String response) {
		CommonUtils.showToast(fragment.context, fragment.context.getString(R.string.server_error_tip));
		
		fragment.emptyView.setVisibility(View.VISIBLE);
		fragment.listView.setVisibility(View.GONE);
		
		fragment.refreshActivity();
	}
}
