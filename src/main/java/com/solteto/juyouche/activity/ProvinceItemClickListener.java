/*
 * Handles a tap in the province list by saving the province's name and code on the activity and
 * opening a city dialog for its cities. The picked city comes back through CityPickerCallback as
 * message 0, which CityFilterHandler turns into the activity result.
 */
package com.solteto.juyouche.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.solteto.juyouche.bean.CityBean;
import com.solteto.juyouche.bean.ProvinceBean;
import com.solteto.juyouche.utils.DialogUtils;

import java.util.List;

class ProvinceItemClickListener implements OnItemClickListener{
	CityFilterNewActivity activity = null;
	
	ProvinceItemClickListener(CityFilterNewActivity a){
		this.activity = a;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Taps before the provinces have loaded are ignored.
		if(activity.provinces != null && activity.provinces.size() > 0){
			ProvinceBean province = activity.provinces.get(position);
			activity.provinceName = province.getName();
			activity.provinceCode = province.getCode();
			List<CityBean> citys = province.getCitys();
			DialogUtils.showCityDialog(activity.mCtx, activity.provinceName, citys, new CityPickerCallback(this));
		}
	}
}
