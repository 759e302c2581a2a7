/*
 * Background job that reads province JSON into the activity's provinces and then posts message 1.
 * With sourceType 0 it reads the file whose path is saved under city_json_path; with sourceType 1
 * it reads the bundled local copy.
 */
package com.solteto.juyouche.activity;

import com.solteto.juyouche.utils.CommonUtils;

class CityDataLoader implements Runnable {
	CityFilterNewActivity activity = null;
	
	CityDataLoader(CityFilterNewActivity a){
		this.activity = a;
	}

	@Override
	public void run() {
		// Any other sourceType, or no saved path, leaves the string empty before parsing.
		String jsonString = "";
		switch (activity.sourceType) {
		case 0:
			String cityFile = activity.myShare.getString("city_json_path", "");
			if(!"".equals(cityFile)){
				jsonString = CommonUtils.readFile(activity.mCtx, cityFile);
			}
			break;
		case 1:
			jsonString = CommonUtils.loadLocalCityJson(activity.mCtx);
			break;
		}
		activity.provinces = CommonUtils.parseProvinces(jsonString);
		activity.handler.sendEmptyMessage(1);
	}


}
