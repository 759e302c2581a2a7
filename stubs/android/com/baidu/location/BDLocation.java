// Stand-in for the Baidu location SDK (not the real SDK): one reported location.
package com.baidu.location;

/**
 * Holds one location, set once by the package-private constructor and then only read.
 */
public class BDLocation {

	private final double latitude;
	private final double longitude;
	private final String province;
	private final String city;
	private final String address;

	BDLocation(double latitude, double longitude, String province, String city, String address) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.province = province;
		this.city = city;
		this.address = address;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getAddrStr() {
		return address;
	}
}
