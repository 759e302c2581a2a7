/*
 * Handles a tap in the city list by returning that city, together with the location province code,
 * to the caller and then finishing.
 */
package com.solteto.juyouche.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.solteto.juyouche.bean.CityBean;

class CityItemClickListener implements OnItemClickListener {
	CityFilterNewActivity activity = null;
	
	CityItemClickListener(CityFilterNewActivity a){
		this.activity = a;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		CityBean c = activity.cities.get(position);
		Intent intent = activity.getIntent();
		intent.putExtra("curr_city", false);
		intent.putExtra("provs_code", activity.locationProvinceCode);
		// The province name prefers location_modify_province and falls back to location_province
		// when that is null or empty; for example, an empty modified value with a stored
		// location_province returns the stored one.
		String proName = activity.myShare.getString("location_modify_province", "");
		intent.putExtra("provs_name", (proName==null||proName.length()==0)?activity.myShare.getString("location_province", ""):proName);
		intent.putExtra("city_code", c.getCode());
		intent.putExtra("city_name", c.getName());
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}

}
