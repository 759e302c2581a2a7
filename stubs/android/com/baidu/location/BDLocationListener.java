// Stand-in for the Baidu location SDK (not the real SDK): receives the location a LocationClient reports.
package com.baidu.location;

public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);
}
