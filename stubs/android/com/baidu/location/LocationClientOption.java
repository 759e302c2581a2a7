// Stand-in for the Baidu location SDK (not the real SDK): the client's options; the stand-in device
// reports the same location whatever they are, so none is kept.
package com.baidu.location;

public class LocationClientOption {

	public enum LocationMode {
		Battery_Saving,
		Hight_Accuracy
	}

	public void setLocationMode(LocationMode mode) {
	}

	public void setOpenGps(boolean openGps) {
	}

	public void setCoorType(String coorType) {
	}

	public void setScanSpan(int millis) {
	}

	public void setIsNeedAddress(boolean needAddress) {
	}
}
