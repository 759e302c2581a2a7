/*
 * Fills WalletFragment from the wallet response. It formats the balance to two decimals, shows it
 * and stores it under user_jine. It then binds a non-empty record list to a new or reused
 * TransactionRecordAdapter, sizes the list to its rows and shows the more-records footer. A
 * missing or empty record array only hides the footer. Network and server failures hide the list
 * and footer and show the empty tip, and every callback stops the host activity's refresh
 * indicator.
 */
package com.solteto.juyouche.activity;

import android.view.View;
import android.widget.TextView;

import com.solteto.juyouche.R;
import com.solteto.juyouche.adapter.TransactionRecordAdapter;
import com.solteto.juyouche.bean.YueJiluBean;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.utils.JsonUtils;

import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONObject;

class WalletCallback implements ApiCallback {

	final WalletFragment fragment;

	WalletCallback(WalletFragment walletFragment) {
		fragment = walletFragment;
	}
	
	@Override
	public void onNetworkError() {
		fragment.emptyView.setVisibility(View.VISIBLE);
		fragment.listView.setVisibility(View.GONE);
		fragment.footerView.setVisibility(View.GONE);
		
		fragment.refreshActivity();
	}

	@Override
	public void onSuccess(String response) {
		// Stops the indicator before parsing, so it ends even when the response is null or parsing
		// throws.
		fragment.refreshActivity();
		if (null != response) {
			try {
				JSONObject jsonObj = new JSONObject(response);
				int retCode = jsonObj.optInt("retcode");
				
				if (retCode == 1) {
					Double balance = jsonObj.optDouble("balance"); // 余额
					// The 0 before the point forces an integer digit, so 12.5 formats as 12.50 and
					// 0.3 as 0.30.
					DecimalFormat decimalFormat = new DecimalFormat("###########0.00");
					TextView tvBalance = (TextView) fragment.rootView.findViewById(R.id.tvBalance);
					// An output of ".00" is replaced with "0.00", so the view and user_jine always
					// receive the same string.
					if (String.valueOf(decimalFormat.format(balance)).equals(".00")) {
						tvBalance.setText("0.00");
						fragment.prefStore.put("user_jine", "0.00");
					} else {
						tvBalance.setText(String.valueOf(decimalFormat.format(balance)));
						fragment.prefStore.put("user_jine", String.valueOf(decimalFormat.format(balance)));
					}
					
					JSONArray recordArr = jsonObj.optJSONArray("list");
					if (null != recordArr && recordArr.length() > 0) {
						// Replaces records with the parsed list instead of appending to it.
						fragment.records = JsonUtils.parseList(recordArr, YueJiluBean.class);
						
						if (fragment.records.size() > 0) {
							if (fragment.adapter == null) {
								fragment.adapter = new TransactionRecordAdapter(fragment.context, fragment.records);
								fragment.listView.setAdapter(fragment.adapter);
							} else {
								fragment.adapter.setRecords(fragment.records);
							}
							
							fragment.listView.setVisibility(View.VISIBLE);
							fragment.footerView.setVisibility(View.VISIBLE); // 查看更多
							fragment.emptyView.setVisibility(View.GONE);
							// The height is recomputed only after the adapter holds the new rows.
							WalletFragment.fitListViewHeight(fragment.listView);
						} else {
							fragment.emptyView.setVisibility(View.VISIBLE);
							fragment.listView.setVisibility(View.GONE);
							fragment.footerView.setVisibility(View.GONE); // 查看更多
						}
					} else {
						// With no record array, the list and empty tip keep their previous
						// visibility; only the footer is hidden.
						fragment.footerView.setVisibility(View.GONE); // 查看更多
					}					
				} else {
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
		fragment.footerView.setVisibility(View.GONE);
		
		fragment.refreshActivity();
	}
}
