package com.solteto.juyouche.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.R;
import com.solteto.juyouche.http.ChatHelper;
import com.solteto.juyouche.utils.CommonUtils;

/**
 * Hub page for the four platform services plus the bottom bar. The unread-message badge is kept
 * current by a receiver that lives from onCreate to onDestroy.
 */
public class PingTaiServiceActivity extends BaseActivity implements
		View.OnClickListener {
	private ImageView backButton = null;
	private TextView titleView = null;
	TextView unreadCountView = null;
	private MessageCountReceiver2 messageReceiver;

	private LinearLayout firstServiceLayout;
	private LinearLayout secondServiceLayout;
	private LinearLayout thirdServiceLayout;
	private LinearLayout fourthServiceLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_layout);

		backButton = (ImageView) findViewById(R.id.back_img_btn);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new BackClickListener2(this));
		titleView = (TextView) findViewById(R.id.head_title_tv);
		titleView.setText("平台服务");

		firstServiceLayout = (LinearLayout) findViewById(R.id.tuoche_go);
		secondServiceLayout = (LinearLayout) findViewById(R.id.gujia_go);
		thirdServiceLayout = (LinearLayout) findViewById(R.id.guohu_go);
		fourthServiceLayout = (LinearLayout) findViewById(R.id.chejian_go);

		// 平台服务事件处理
		firstServiceLayout.setOnClickListener(new OpenTuoCheListener(this));
		secondServiceLayout.setOnClickListener(new OpenGuJiaListener(this));
		thirdServiceLayout.setOnClickListener(new OpenGuoHuListener(this));
		fourthServiceLayout.setOnClickListener(new OpenCheJianDingListener(this));
		findViewById(R.id.home_page_layout).setOnClickListener(this);
		findViewById(R.id.my_center_layout).setOnClickListener(this);
		unreadCountView = (TextView) findViewById(R.id.unread_msg_number);
		findViewById(R.id.chat_layout).setOnClickListener(this);
		// Registered once per instance. It must stay paired with the single unregister in
		// onDestroy, because unregistering a receiver that was never registered throws.
		registerMessageReceiver();

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// 返回键
		case R.id.back_img_btn:
			finish();
			break;
		// 进入到主页
		case R.id.home_page_layout:
			// The inherited intent is reused across clicks. setClass only changes the target, so
			// extras put earlier stay on it.
			intent.setClass(mCtx, MainActivity.class);
			startActivity(intent);
			break;
		// 进入到我的中心
		case R.id.my_center_layout:
			// Both the personal center and the chat list need the "app_login" flag. When the flag
			// is missing it reads as false and the user is sent to login.
			if (myShare.getBoolean("app_login", false)) {
				intent.setClass(mCtx, MyCenterActivity.class);
				startActivity(intent);
			} else {
				intent.setClass(mCtx, LoginActivity.class);
				startActivity(intent);
			}
			break;
		// 进入到消息列表
		case R.id.chat_layout:
			if (myShare.getBoolean("app_login", false)) {
				intent.setClass(mCtx, ChatMainActivity.class);
				startActivity(intent);
			} else {
				intent.setClass(mCtx, LoginActivity.class);
				startActivity(intent);
			}
			break;
		}
	}

	private void registerMessageReceiver() {
		messageReceiver = new MessageCountReceiver2(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.chat.message.count");
		registerReceiver(messageReceiver, filter);
	}

	/**
	 * 当前页面卸载广播
	 */
	@Override
	protected void onDestroy() {
		// Unregisters before super.onDestroy so the receiver does not outlive the activity.
		unregisterReceiver(messageReceiver);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		// The badge is re-read from ChatHelper.loginCount on every resume, so it is correct when
		// returning from another page.
		int total = ChatHelper.loginCount;
		CommonUtils.setUnreadCount(unreadCountView, total);
		super.onResume();
	}
}
