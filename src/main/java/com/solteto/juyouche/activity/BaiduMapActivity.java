/*
 * Location screen in two modes chosen by the isSend extra. Send mode starts the Baidu location
 * client and waits for a fix before the send button works. View mode only shows the address and
 * coordinates passed in. The latest fix is kept in lastLocation and written back into the
 * launching intent as the result.
 */
package com.solteto.juyouche.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.R;

/**
 * 位置：发送时定位到当前所在，点发送带回经纬度和地址；查看收到的位置时显示其地址
 */
public class BaiduMapActivity extends BaseActivity implements BDLocationListener {
	private TextView mapView;
	private View sendButton;
	private LocationClient locationClient;
	private BDLocation lastLocation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_baidumap);
		mapView = (TextView) findViewById(R.id.baidu_map_view);
		sendButton = findViewById(R.id.btn_location_send);
		Intent intent = getIntent();
		if (intent.getBooleanExtra("isSend", false)) {
			sendButton.setVisibility(View.VISIBLE);
			// Stays disabled until onReceiveLocation stores a fix, so sendLocation has a location
			// to read.
			sendButton.setEnabled(false);
			mapView.setText(R.string.location_message);
			locationClient = new LocationClient(this);
			locationClient.registerLocationListener(this);
			LocationClientOption option = new LocationClientOption();
			option.setOpenGps(true);
			option.setIsNeedAddress(true);
			locationClient.setLocOption(option);
			locationClient.start();
		} else {
			// Missing coordinates default to 0.
			showPlace(intent.getStringExtra("address"), intent.getDoubleExtra("latitude", 0), intent.getDoubleExtra("longitude", 0));
		}
	}

	private void showPlace(String address, double latitude, double longitude) {
		// Shown as text, e.g. the address, a newline, then "30.5, 114.3".
		mapView.setText(address + "\n" + latitude + ", " + longitude);
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// Callbacks without a location are skipped, keeping the previous fix and the button state.
		if (location == null) {
			return;
		}
		// Each new fix replaces the last, so sending uses the most recent one.
		lastLocation = location;
		showPlace(location.getAddrStr(), location.getLatitude(), location.getLongitude());
		sendButton.setEnabled(true);
	}

	public void sendLocation(View view) {
		Intent intent = getIntent();
		intent.putExtra("latitude", lastLocation.getLatitude());
		intent.putExtra("longitude", lastLocation.getLongitude());
		intent.putExtra("address", lastLocation.getAddrStr());
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	protected void onDestroy() {
		// Only send mode creates the client, so it is null in view mode.
		if (locationClient != null) {
			locationClient.stop();
		}
		super.onDestroy();
	}
}
