/*
 * Starts location updates as soon as it is constructed: it sets up a location client with
 * LocationReceiver as the listener, and results are stored through SharedPrefs. The receiver reads
 * context, prefs, client and batterySaving from this helper.
 */
package com.solteto.juyouche.http;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.solteto.juyouche.utils.CommonUtils;

/**
 * 可用于定位的帮助类
 */
public class LocationHelper {
	
	Context context = null;
	
    SharedPrefs prefs = null;
	
	LocationClient client = null;

	private BDLocationListener listener = new LocationReceiver(this);
	
	private LocationClientOption clientOption = null;
	
	boolean batterySaving = false;

	public LocationHelper(Context context) {
		this.context = context;
		this.prefs = new SharedPrefs(context);
		client = new LocationClient(this.context);
		client.registerLocationListener(listener);
		clientOption = new LocationClientOption();
		
		// With network available it uses battery-saving mode; without network, high-accuracy mode
		// with GPS on.
		batterySaving = CommonUtils.isNetworkAvailable(this.context);
		if (batterySaving) { // 省电模式
			clientOption.setLocationMode(LocationMode.Battery_Saving);
		} else {
			clientOption.setLocationMode(LocationMode.Hight_Accuracy);
			clientOption.setOpenGps(true);
		}
		clientOption.setCoorType("");
		// Asks for a fix every 5000 ms, with address data, until the receiver stops the client.
		clientOption.setScanSpan(5000);
		clientOption.setIsNeedAddress(true);
		
		client.setLocOption(clientOption);
		
		client.start();
	}
}
