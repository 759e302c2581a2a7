/*
 * Shows the smart-tools screen with two tool entries and the shared bottom tab bar, and keeps the
 * chat tab's unread badge current. onCreate wires every clickable area to onClick and registers an
 * UnreadCountReceiver for the "android.chat.message.count" broadcast, and onDestroy unregisters
 * that same instance, so the two calls must stay paired. onClick sets the inherited intent field
 * to a target chosen from the clicked view's id and starts it. Three of the targets fall back to
 * LoginActivity when the app_login flag in myShare is not true.
 */
package com.solteto.juyouche.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.R;
import com.solteto.juyouche.chejianding.CheJianDingActivity;
import com.solteto.juyouche.http.ChatHelper;
import com.solteto.juyouche.utils.CommonUtils;

/**
 * 智能工具
 */
public class SmartToolsActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Badge text view on the chat tab; it is given to the receiver's owner and refreshed in
	 * onResume.
	 */
	TextView messageCountView = null;
	private UnreadCountReceiver unreadReceiver = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_smart_tools);
		findViewById(R.id.smart_tool_car_price_layout).setOnClickListener(this);
		findViewById(R.id.smart_tool_chejianding_layout).setOnClickListener(this);
		findViewById(R.id.public_bom_tab_main_layout).setOnClickListener(this);
		messageCountView = (TextView) findViewById(R.id.public_bom_tab_chat_count_tv);
		findViewById(R.id.public_bom_tab_chat_layout).setOnClickListener(this);
		findViewById(R.id.public_bom_tab_person_center_layout).setOnClickListener(this);
		unreadReceiver = new UnreadCountReceiver(this);
		// Must be released in onDestroy, which unregisters this same instance.
		registerReceiver(unreadReceiver, new IntentFilter("android.chat.message.count"));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// 二手车估价
		case R.id.smart_tool_car_price_layout:
			intent.setClass(mCtx, GuJiaActivity.class);
			startActivity(intent);
			break;
		// 车鉴定，需登录
		case R.id.smart_tool_chejianding_layout:
			// The app_login flag defaults to false, so a missing flag sends the user to
			// LoginActivity.
			intent.setClass(mCtx, myShare.getBoolean("app_login", false) ? CheJianDingActivity.class : LoginActivity.class);
			startActivity(intent);
			break;
		// 进入到主页
		case R.id.public_bom_tab_main_layout:
			intent.setClass(mCtx, MainActivity.class);
			startActivity(intent);
			break;
		// 进入到消息
		case R.id.public_bom_tab_chat_layout:
			intent.setClass(mCtx, myShare.getBoolean("app_login", false) ? ChatMainActivity.class
					: LoginActivity.class);
			startActivity(intent);
			break;
		// 进入到我的中心
		case R.id.public_bom_tab_person_center_layout:
			intent.setClass(mCtx, myShare.getBoolean("app_login", false) ? MyCenterActivity.class
					: LoginActivity.class);
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-reads ChatHelper.loginCount whenever the screen comes back to the foreground.
		CommonUtils.setUnreadCount(messageCountView, ChatHelper.loginCount);
	}

	@Override
	protected void onDestroy() {
		// Unregistered before super.onDestroy, matching the registration in onCreate.
		unregisterReceiver(unreadReceiver);
		super.onDestroy();
	}
}
