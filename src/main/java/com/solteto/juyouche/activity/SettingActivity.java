/*
 * Shows chat notification settings, the app version and a logout button. onCreate reads the
 * notification, sound and vibration flags from myShare (default true) into the check boxes. Each
 * toggle updates its field and pushes the shared EMChatOptions to EMChatManager, and onStop writes
 * the three fields back to myShare. The notification box drives the other two boxes, and
 * unchecking both sound and vibration turns notifications off. Logout goes through a confirm
 * dialog handled by LogoutDialogListener.
 */
package com.solteto.juyouche.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.TextView;

import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.R;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.http.HttpManager;
import com.solteto.juyouche.utils.DialogUtils;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity implements OnClickListener, OnCheckedChangeListener {
	private TextView titleView = null, versionView;
	private CheckBox notifyCheckBox = null, soundCheckBox = null, vibrateCheckBox = null;
	private boolean notifyEnabled = false, soundEnabled = false, vibrateEnabled = false;
	HttpManager requestHelper = null;
	/**
	 * Callback for the logout request; its handling lives in LogoutCallback.
	 */
	ApiCallback responseListener = new LogoutCallback(this);
	private EMChatOptions chatOptions;
	
	/**
	 * Returns the installed package's versionName, or null when the package lookup throws
	 * NameNotFoundException; initViews then appends " null".
	 */
	public static String getVersionName(Context context) {
		String versionName = null;
		try {
			// ---get the package info---
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			versionName = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}

	private void initViews() {
		findViewById(R.id.back).setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText("设置");
		notifyCheckBox = (CheckBox) findViewById(R.id.switch_notification);
		notifyCheckBox.setOnCheckedChangeListener(this);
		soundCheckBox = (CheckBox) findViewById(R.id.switch_sound);
		soundCheckBox.setOnCheckedChangeListener(this);
		vibrateCheckBox = (CheckBox) findViewById(R.id.switch_vibrate);
		vibrateCheckBox.setOnCheckedChangeListener(this);
		//退出登录
		findViewById(R.id.btn_logout).setOnClickListener(this);
		versionView = (TextView) findViewById(R.id.version);
		versionView.append(" " + getVersionName(this));
	}
	
	/**
	 * Only acts when both sound and vibration are off: it unchecks notifications and disables both
	 * boxes. If the notification box was checked, unchecking it also runs the notification-off
	 * branch of onCheckedChanged.
	 */
	private void updateNotifyState(boolean sound, boolean vibrate) {
		if (sound == false && vibrate == false) {
			notifyEnabled = false;
			notifyCheckBox.setChecked(notifyEnabled);
			soundCheckBox.setEnabled(false);
			vibrateCheckBox.setEnabled(false);
		}
	}
	
	/**
	 * The listeners are registered in initViews before this runs, so each setChecked that changes
	 * a box also fires onCheckedChanged and pushes options to the chat manager. With notifications
	 * off, the stored sound and vibrate values are not read, and all three boxes end unchecked.
	 */
	private void loadSettings() {
		notifyEnabled = myShare.getBoolean("hx_notification", true);
		if (notifyEnabled == true) {
			notifyCheckBox.setChecked(true);
			soundEnabled = myShare.getBoolean("hx_sound", true);
			vibrateEnabled = myShare.getBoolean("hx_vibrate", true);
			if (soundEnabled) {
				soundCheckBox.setChecked(true);
			} else {
				soundCheckBox.setChecked(false);
			}
			if (vibrateEnabled) {
				vibrateCheckBox.setChecked(true);
			} else {
				vibrateCheckBox.setChecked(false);
			}
		} else {
			notifyCheckBox.setChecked(false);
			soundCheckBox.setChecked(false);
			vibrateCheckBox.setChecked(false);
		}
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		// Turning notifications on forces sound and vibration on and enables their boxes; turning
		// them off clears and disables both.
		case R.id.switch_notification:
			notifyEnabled = isChecked;
			if (isChecked) {
				soundEnabled = true;
				vibrateEnabled = true;
				soundCheckBox.setChecked(true);
				vibrateCheckBox.setChecked(true);
				soundCheckBox.setEnabled(true);
				vibrateCheckBox.setEnabled(true);
			} else {
				soundEnabled = false;
				vibrateEnabled = false;
				soundCheckBox.setChecked(false);
				vibrateCheckBox.setChecked(false);
				soundCheckBox.setEnabled(false);
				vibrateCheckBox.setEnabled(false);
			}
			chatOptions.setShowNotificationInBackgroud(isChecked);
			// 设置是否显示消息通知
			chatOptions.setNotificationEnable(isChecked);
			EMChatManager.getInstance().setChatOptions(chatOptions);
			break;
		case R.id.switch_sound:
			soundEnabled = isChecked;
			// 设置是否需要声音提示
			chatOptions.setNoticeBySound(isChecked);
			EMChatManager.getInstance().setChatOptions(chatOptions);
			// Collapses the notification switch once both sound and vibration are off.
			updateNotifyState(soundEnabled, vibrateEnabled);
			break;
		case R.id.switch_vibrate:
			vibrateEnabled = isChecked;
			// 设置是否需要震动提示
			chatOptions.setNoticedByVibrate(isChecked);
			EMChatManager.getInstance().setChatOptions(chatOptions);
			updateNotifyState(soundEnabled, vibrateEnabled);
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.btn_logout:
			DialogUtils.showTwoButtonDialog(this, getString(R.string.alert), "您确定要退出登录吗？", getString(R.string.btn_ok), getString(R.string.btn_cancel), new LogoutDialogListener(this));
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		requestHelper = HttpManager.getInstance(mCtx);
		chatOptions = EMChatManager.getInstance().getChatOptions();
		initViews();
		loadSettings();
	}
	
	/**
	 * Persists the three fields each time the screen stops, so the next onCreate reloads them
	 * through loadSettings.
	 */
	@Override
	protected void onStop() {
		myShare.put("hx_notification", notifyEnabled);
		myShare.put("hx_sound", soundEnabled);
		myShare.put("hx_vibrate", vibrateEnabled);
		super.onStop();
	}

}
