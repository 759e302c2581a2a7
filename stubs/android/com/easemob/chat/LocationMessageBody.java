// Part of the in-process stand-in for the Easemob chat SDK (not the real SDK).
// LocationMessageBody: the address and coordinates of a LOCATION message.
package com.easemob.chat;

public class LocationMessageBody extends MessageBody {

	private final String address;
	private final double latitude;
	private final double longitude;

	public LocationMessageBody(String address, double latitude, double longitude) {
		this.address = address;
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public String getAddress() {
		return address;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	@Override
	MessageBody copyForReceiver(String msgId) {
		return new LocationMessageBody(address, latitude, longitude);
	}
}
