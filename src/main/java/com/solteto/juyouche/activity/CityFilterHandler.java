/*
 * Main-thread handler for the city picker. Message 1 follows the background province load and
 * shows the province list. Message 0 carries the city picked in the dialog and ends the activity
 * with it as the result.
 */
package com.solteto.juyouche.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.solteto.juyouche.adapter.ProvinceAdapter;
import com.solteto.juyouche.bean.CityBean;

class CityFilterHandler extends Handler {
	CityFilterNewActivity activity = null;
	
	CityFilterHandler(CityFilterNewActivity a){
		this.activity = a;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:
				// The result pairs the province stored by the province click with the chosen city,
				// and sets curr_city to false.
				CityBean curCity = (CityBean)msg.obj;
				Intent intent = activity.getIntent();
				intent.putExtra("curr_city", false);
				intent.putExtra("provs_code", activity.provinceCode);
				intent.putExtra("provs_name", activity.provinceName);
				intent.putExtra("city_code", curCity.getCode());
				intent.putExtra("city_name", curCity.getName());
				activity.setResult(Activity.RESULT_OK, intent);
				activity.finish();
				break;
			case 1:
				// A null or empty province list leaves the adapter untouched, but the progress is
				// still dismissed.
				if(activity.provinces != null && activity.provinces.size() > 0){
					if(activity.provinceAdapter == null){
						activity.provinceAdapter = new ProvinceAdapter(activity.mCtx, activity.provinces);
						activity.provinceListView.setAdapter(activity.provinceAdapter);
					}else{
						activity.provinceAdapter.notifyDataSetChanged();
					}
				}
				activity.dismissProgress();
				break;
		}
		super.handleMessage(msg);
	}
	
	
}
