/*
 * Stores each location fix in shared prefs. In battery-saving mode it also stores the address,
 * province and city, plus their ids looked up in FilterDataManager. Once both coordinates are
 * non-zero it stops the helper's client, so updates end after the first usable fix.
 */
package com.solteto.juyouche.http;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.solteto.juyouche.cache.FilterDataManager;
import com.solteto.juyouche.utils.LogUtils;

import java.util.HashMap;

public class LocationReceiver implements BDLocationListener {
	
	final LocationHelper helper;
	
	public LocationReceiver(LocationHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location != null) {
			double latitude = location.getLatitude();
			double longitude = location.getLongitude();
			// Doubles pass through SharedPrefs.put as floats, so they must be read back as floats.
			this.helper.prefs.put("location_latitude", latitude);
			this.helper.prefs.put("location_longitude", longitude);
			LogUtils.log("location:" + latitude + "," + longitude);
			
			if (this.helper.batterySaving && location != null) { // 省电模式下记录地址和省市
				String address = location.getAddrStr();
				String province = location.getProvince();
				String city = location.getCity();
				LogUtils.log("location:" + address + "," + province + "," + city);
				// All three parts must be present, otherwise no address data is written.
				if (address != null && province != null && city != null) {
					HashMap<String, Integer> keyedIdMap = FilterDataManager.getInstance(helper.context).getKeyedIdMap(province, city);
					this.helper.prefs.put("location_address", address);
					this.helper.prefs.put("location_province", province);
					this.helper.prefs.put("location_city", city);
					// If the map lacks a key, put receives null and stores nothing.
					this.helper.prefs.put("location_province_code", keyedIdMap.get("location_province_code"));
					this.helper.prefs.put("location_city_code", keyedIdMap.get("location_city_code"));
				}
			}

			if (latitude != 0 && longitude != 0) {
				this.helper.client.stop();
			}
		}
	}
}
