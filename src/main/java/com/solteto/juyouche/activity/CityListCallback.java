/*
 * Handles the city-list reply for CityFilterNewActivity. On retcode 1 it parses the list into
 * cities, binds or refreshes the city adapter and shows the city views. Retcode 401 calls
 * showTokenOut, and other codes show retmsg as a toast. Network errors, failures, a null body and
 * parse exceptions change nothing.
 */
package com.solteto.juyouche.activity;

import android.view.View;

import com.solteto.juyouche.adapter.CityAdapter;
import com.solteto.juyouche.bean.CityBean;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.utils.JsonUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class CityListCallback implements ApiCallback{
	CityFilterNewActivity activity = null;
	
	CityListCallback(CityFilterNewActivity a){
		this.activity = a;
	}

	@Override
	public void onNetworkError() {
		
	}

	@Override
	public void onSuccess(String result) {
		try{
			if(result != null){
				JSONObject obj = new JSONObject(result);
				int code = obj.optInt("retcode");
				if(code == 1){
					JSONArray array = obj.optJSONArray("list");
					// A missing or empty list keeps whatever cities held before, so cities must
					// already be non-null for the size check below.
					if(array !=null && array.length() > 0){
						activity.cities = JsonUtils.parseList(array, CityBean.class);
					}
					if(activity.cityAdapter == null){
						activity.cityAdapter = new CityAdapter(activity.mCtx, activity.cities);
						activity.cityListView.setAdapter(activity.cityAdapter);
					}else{
						activity.cityAdapter.notifyDataSetChanged();
					}
					if(activity.cities.size()>0){
						activity.cityLayout.setVisibility(View.VISIBLE);
						activity.cityListView.setVisibility(View.VISIBLE);
					}else{
						activity.cityLayout.setVisibility(View.VISIBLE);
						activity.cityListView.setVisibility(View.VISIBLE);
					}
				}else if(code == 401){
					activity.showTokenOut();
				}else{
					String msg = obj.optString("retmsg");
					CommonUtils.showToast(activity.mCtx, msg);
				}
			}
		}catch(Exception e){
			
		}
		
	}

	@Override
	public void onFailure(String result) {
		
	}

}
