/*
 * Dealer detail screen. It takes the dealer from a serialized CarBussBean extra, or, when from_msg
 * is set, fetches it by merchantid and hands the response to CarBussDetailCallback with
 * requestType 1. showDetail puts the dealer's car list in a CarShopFragment. A receiver for the
 * message-count broadcast is registered for the screen's lifetime, and onResume re-reads the
 * unread badge.
 */
package com.solteto.juyouche.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.Constants;
import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.CarBussBean;
import com.solteto.juyouche.http.ChatHelper;
import com.solteto.juyouche.http.HttpManager;
import com.solteto.juyouche.utils.CommonUtils;

/**
 * 车行详情：车行信息和它的车（CarShopFragment），电话、聊天和底部菜单
 */
public class CarBussDetailNewActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * 1 取车行信息
	 */
	int requestType = 0;
	CarBussBean carBean = null;
	TextView unreadCountView = null;
	private TextView titleView = null;
	// 列表滚动后显示的"回到顶部"
	private View topView = null;
	/**
	 * Handed to each new fragment, which can show it when the list has scrolled.
	 */
	private CarShopFragment shopFragment = null;
	/**
	 * Handed to the fragment along with the dealer's fields.
	 */
	private Handler handler = new CarBussHandler(this);
	private CarBussMessageReceiver messageReceiver = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_car_buss_detail_new);
		findViewById(R.id.title_back).setOnClickListener(new CarDetailCloseListener(this));
		titleView = (TextView) findViewById(R.id.title_name);
		topView = findViewById(R.id.new_buss_details_top);
		topView.setOnClickListener(this);
		findViewById(R.id.new_buss_contact_phone).setOnClickListener(this);
		findViewById(R.id.new_buss_contact_chat).setOnClickListener(this);
		findViewById(R.id.public_bom_tab_main_layout).setOnClickListener(this);
		findViewById(R.id.public_bom_tab_chat_layout).setOnClickListener(this);
		findViewById(R.id.public_bom_tab_person_center_layout).setOnClickListener(this);
		unreadCountView = (TextView) findViewById(R.id.public_bom_tab_chat_count_tv);
		messageReceiver = new CarBussMessageReceiver(this);
		// Paired with the unregister in onDestroy.
		registerReceiver(messageReceiver, new IntentFilter("android.chat.message.count"));

		if (getIntent().getBooleanExtra("from_msg", false)) {
			// 只带商家 id 进来时先取车行信息
			requestType = 1;
			RequestParams params = new RequestParams();
			params.put("merchantid", getIntent().getStringExtra("merchantid"));
			showProgress();
			// carBean stays null until this response arrives, which is why the contact handlers
			// check it.
			HttpManager.getInstance(mCtx).get(mCtx, Constants.GETMERCHANTINFO_URL, params, new CarBussDetailCallback(this));
		} else {
			carBean = (CarBussBean) getIntent().getSerializableExtra("carBussBean");
			showDetail();
		}
	}

	void showDetail() {
		titleView.setText(carBean.getName());
		// The first view uses sort 0, the default order.
		showCarDetails(0);
	}

	/**
	 * 按排序显示车行的车：0 默认，1 价格升，2 价格降，3 车系，4 品牌
	 */
	void showCarDetails(int tab) {
		RequestParams params = new RequestParams();
		params.put("merchantid", carBean.getId());
		params.put("sort", tab);
		// Always the first page; each call builds a new fragment that replaces the previous one,
		// so a sort change starts from the top.
		params.put("start", 0);
		shopFragment = new CarShopFragment(mCtx, params, carBean, tab, topView, handler, carBean.getId(), carBean.getImid(),
				carBean.getName(), carBean.getLogo(), carBean.getPhone(), carBean.getId());
		getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, shopFragment).commit();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.new_buss_details_top:
			// Scrolls the fragment's list back to its first row.
			shopFragment.listView.setSelection(0);
			break;
		case R.id.new_buss_contact_phone:
			// carBean is null in from_msg mode until the fetch returns. An empty phone string
			// shows a toast instead of dialing.
			if (carBean == null || "".equals(carBean.getPhone())) {
				CommonUtils.showToast(mCtx, "联系方式为空");
			} else {
				CommonUtils.callPhone(mCtx, carBean.getPhone());
			}
			break;
		case R.id.new_buss_contact_chat:
			if (carBean == null) {
				break;
			}
			// Not logged in: the shared intent is sent to login instead of chat.
			if (!myShare.getBoolean(Constants.APP_LOGIN, false)) {
				intent.setClass(mCtx, LoginActivity.class);
			} else if (carBean.getId().equals(myShare.getString("user_id", ""))) {
				CommonUtils.showToast(mCtx, "您不能和自己聊天");
				break;
			} else {
				intent.setClass(mCtx, ChatActivity.class);
				// Single chat (type 1) with the same extras NotificationClickListener sets.
				intent.putExtra("chatType", 1);
				intent.putExtra("friend_imid", carBean.getImid());
				intent.putExtra("friend_name", carBean.getName());
				intent.putExtra("friend_photo", carBean.getLogo());
				intent.putExtra("friend_phone", carBean.getPhone());
			}
			startActivity(intent);
			break;
		case R.id.public_bom_tab_main_layout:
			intent.setClass(mCtx, MainActivity.class);
			startActivity(intent);
			break;
		case R.id.public_bom_tab_chat_layout:
			// The chat and personal-center tabs go to login while APP_LOGIN is false.
			intent.setClass(mCtx, myShare.getBoolean(Constants.APP_LOGIN, false) ? ChatMainActivity.class : LoginActivity.class);
			startActivity(intent);
			break;
		case R.id.public_bom_tab_person_center_layout:
			intent.setClass(mCtx, myShare.getBoolean(Constants.APP_LOGIN, false) ? MyCenterActivity.class : LoginActivity.class);
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-reads the count each time the screen comes back to the front.
		CommonUtils.setUnreadCount(unreadCountView, ChatHelper.loginCount);
	}

	@Override
	protected void onDestroy() {
		// Unregistered before super, balancing the registration in onCreate.
		unregisterReceiver(messageReceiver);
		super.onDestroy();
	}
}
