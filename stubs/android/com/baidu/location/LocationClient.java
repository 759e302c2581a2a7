// Stand-in for the Baidu location SDK (not the real SDK): a device that, once started, reports one
// location to its listeners on the main looper. The location comes from the system property
// "juyouche.location", read at start(), formatted "lat,lng,province,city,address"
// (e.g. "39.9,116.4,北京,北京,北京市东城区"); without it, or if it does not parse, nothing is reported.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

	private static final String PROPERTY = "juyouche.location";

	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private Runnable pending;
	private boolean started;

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	/**
	 * The options are ignored here; with the SDK, a scan span makes reports repeat.
	 */
	public void setLocOption(LocationClientOption option) {
	}

	public void start() {
		if (started) {
			return;
		}
		started = true;
		final BDLocation location = readLocation();
		if (location == null) {
			return;
		}
		pending = new Runnable() {
			@Override
			public void run() {
				pending = null;
				for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
					if (!started) {
						return;
					}
					listener.onReceiveLocation(location);
				}
			}
		};
		handler.post(pending);
	}

	public void stop() {
		started = false;
		if (pending != null) {
			handler.removeCallbacks(pending);
			pending = null;
		}
	}

	private static BDLocation readLocation() {
		String value = System.getProperty(PROPERTY);
		if (value == null) {
			return null;
		}
		String[] parts = value.split(",", 5);
		if (parts.length < 2) {
			return null;
		}
		try {
			double latitude = Double.parseDouble(parts[0].trim());
			double longitude = Double.parseDouble(parts[1].trim());
			return new BDLocation(latitude, longitude, part(parts, 2), part(parts, 3), part(parts, 4));
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private static String part(String[] parts, int index) {
		return index < parts.length ? parts[index].trim() : null;
	}
}
