/*
 * Runs the home screen: an ad banner, a recommended car list, a prompt line, a chat badge and
 * shortcuts to the other screens. onCreate binds the views, registers two broadcast receivers and
 * sends five API requests, each with its own callback. A pull-down refresh sends the same five
 * requests again. If the app session is logged in but ChatHelper is not, it also starts the chat
 * login with the stored credentials and reports to MainHandler. The receivers live from onCreate
 * to onDestroy, and the banner loop is stopped in onPause and restarted in onResume.
 */
package com.solteto.juyouche.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.loopj.android.http.RequestParams;
import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.Constants;
import com.solteto.juyouche.R;
import com.solteto.juyouche.adapter.CarListAdapter2;
import com.solteto.juyouche.bean.AdBean;
import com.solteto.juyouche.bean.CarListBean;
import com.solteto.juyouche.http.ApiRequest;
import com.solteto.juyouche.http.ChatHelper;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.utils.DialogUtils;
import com.solteto.juyouche.widget.MySwipeRefreshLayout;
import com.solteto.juyouche.widget.PicSwitchPoint;
import com.solteto.juyouche.widget.PicSwitchShowView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class MainActivity extends BaseActivity implements View.OnClickListener,
		SwipeRefreshLayout.OnRefreshListener {

	MySwipeRefreshLayout pullRefreshView = null;
	ScrollView contentScrollView = null;
	List<AdBean> adList = new ArrayList<AdBean>();
	PicSwitchPoint adIndicator = null;
	PicSwitchShowView adBanner = null;
	boolean isAdLooping = false;
	List<CarListBean> carList = new ArrayList<CarListBean>();
	CarListAdapter2 carListAdapter = null;
	ListView carListView = null;
	View carListLayout = null;
	TextView promptView = null;
	TextView unreadCountView = null;

	/**
	 * The version fields start as "no update". hasNewVersion is false, so showUpdateNotice does
	 * nothing until it is set.
	 */
	int serverVersionCode = 0;
	String downloadUrl = "";
	boolean hasNewVersion = false;

	/**
	 * MainHandler is built with this activity and passed to the chat login in onCreate.
	 */
	private Handler handler = new MainHandler(this);
	private MainMessageReceiver messageReceiver = null;
	private MainNewMessageReceiver newMessageReceiver = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		pullRefreshView = (MySwipeRefreshLayout) findViewById(R.id.main_swipe_container);
		pullRefreshView.setOnRefreshListener(this);
		contentScrollView = (ScrollView) findViewById(R.id.main_scroll_view);
		adBanner = (PicSwitchShowView) findViewById(R.id.main_ad_show_view);
		adIndicator = (PicSwitchPoint) findViewById(R.id.main_ad_point);
		promptView = (TextView) findViewById(R.id.main_prompt_tv);
		carListLayout = findViewById(R.id.main_car_list_layout);
		carListView = (ListView) findViewById(R.id.main_car_list);
		carListView.setOnItemClickListener(new ItemClickListener(this));
		unreadCountView = (TextView) findViewById(R.id.public_bom_tab_chat_count_tv);
		findViewById(R.id.public_bom_tab_main_layout).setOnClickListener(this);
		findViewById(R.id.public_bom_tab_chat_layout).setOnClickListener(this);
		findViewById(R.id.public_bom_tab_person_center_layout).setOnClickListener(this);
		findViewById(R.id.main_news_center_layout).setOnClickListener(this);
		findViewById(R.id.main_tools_layout).setOnClickListener(this);
		findViewById(R.id.main_server_plate_layout).setOnClickListener(this);
		findViewById(R.id.main_wodeqianbao_layout).setOnClickListener(this);
		findViewById(R.id.main_gift_change_layout).setOnClickListener(this);
		findViewById(R.id.main_publish_car_source_layout).setOnClickListener(this);
		findViewById(R.id.main_title_filter_tv).setOnClickListener(this);
		findViewById(R.id.main_look_car_source_layout).setOnClickListener(this);
		findViewById(R.id.main_car_more).setOnClickListener(this);
		findViewById(R.id.main_qiugou_layout).setOnClickListener(this);
		findViewById(R.id.main_car_market_layout).setOnClickListener(this);

		messageReceiver = new MainMessageReceiver(this);
		// The action is prefixed with the package name, so it only matches broadcasts that name
		// this app's package.
		registerReceiver(messageReceiver, new IntentFilter(getPackageName() + ".MESSAGE_RECEIVED_ACTION"));
		newMessageReceiver = new MainNewMessageReceiver(this);
		IntentFilter filter = new IntentFilter(EMChatManager.getInstance().getNewMessageBroadcastAction());
		// Priority 3 ranks this receiver against others on the chat SDK's new-message action when
		// that broadcast is delivered in order. It has no effect on normal broadcasts.
		filter.setPriority(3);
		registerReceiver(newMessageReceiver, filter);

		loadData();
		// The chat login is skipped when APP_LOGIN is false or ChatHelper.loggedIn is already
		// true. A missing user_imid or user_pwd_md5 is passed as an empty string.
		if (myShare.getBoolean(Constants.APP_LOGIN, false) && !ChatHelper.loggedIn) {
			ChatHelper.login2(myShare.getString("user_imid", ""), myShare.getString("user_pwd_md5", ""), handler);
		}
	}

	private void loadData() {
		// Each request gets its own callback bound to this activity. The requests are sent in the
		// order written here.
		ApiRequest.send(mCtx, Constants.GETACTIVENOTICES_URL, new RequestParams(), new MainAdCallback(this));
		ApiRequest.send(mCtx, Constants.GROOMCARLIST_URL, new RequestParams(), new MainCarListCallback(this));
		ApiRequest.send(mCtx, Constants.GETPROVINCEANDCITY_URL, new RequestParams(), new MainCityCallback(this));
		ApiRequest.send(mCtx, Constants.GETPROMPT_URL, new RequestParams(), new MainPromptCallback(this));
		ApiRequest.send(mCtx, Constants.GETLASTVERSION_URL, new RequestParams(), new MainVersionCallback(this));
	}

	@Override
	public void onRefresh() {
		// Refresh reuses loadData, so it requests ads, cars, province and city, prompt and version
		// again, not just the list.
		loadData();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.public_bom_tab_main_layout:
			// On the home screen, the home tab only scrolls the content back to the top.
			contentScrollView.smoothScrollTo(0, 0);
			break;
		case R.id.public_bom_tab_chat_layout:
			// Chat, personal center, wallet and publish are gated: when APP_LOGIN is false they
			// open LoginActivity instead.
			intent.setClass(mCtx, myShare.getBoolean(Constants.APP_LOGIN, false) ? ChatMainActivity.class
					: LoginActivity.class);
			startActivity(intent);
			break;
		case R.id.public_bom_tab_person_center_layout:
			intent.setClass(mCtx, myShare.getBoolean(Constants.APP_LOGIN, false) ? MyCenterActivity.class
					: LoginActivity.class);
			startActivity(intent);
			break;
		case R.id.main_news_center_layout:
			intent.setClass(mCtx, NewsCenterActivity.class);
			startActivity(intent);
			break;
		// 智能工具
		case R.id.main_tools_layout:
			intent.setClass(mCtx, SmartToolsActivity.class);
			startActivity(intent);
			break;
		// 平台服务
		case R.id.main_server_plate_layout:
			intent.setClass(mCtx, PingTaiServiceActivity.class);
			startActivity(intent);
			break;
		// 我的钱包（需登录）、礼品兑换
		case R.id.main_wodeqianbao_layout:
			intent.setClass(mCtx, myShare.getBoolean(Constants.APP_LOGIN, false) ? QianbaoActivity.class
					: LoginActivity.class);
			startActivity(intent);
			break;
		case R.id.main_gift_change_layout:
			intent.setClass(mCtx, GiftExchangeActivity.class);
			startActivity(intent);
			break;
		// 发布车源
		case R.id.main_publish_car_source_layout:
			intent.setClass(mCtx, myShare.getBoolean(Constants.APP_LOGIN, false) ? PublishCarActivity.class
					: LoginActivity.class);
			startActivity(intent);
			break;
		// 关键字搜索
		case R.id.main_title_filter_tv:
			intent.setClass(mCtx, FilterCarTopActivity.class);
			startActivity(intent);
			break;
		// 看车源：筛选页
		case R.id.main_look_car_source_layout:
			intent.setClass(mCtx, FilterCarActivity.class);
			startActivity(intent);
			break;
		// 更多推荐车源
		case R.id.main_car_more:
			// A fresh Intent carries ifTuijian=true, so the flag is not added to the shared intent
			// that the other cases use.
			startActivity(new Intent(mCtx, FilterCarResultActivity.class).putExtra("ifTuijian", true));
			break;
		// 求购信息
		case R.id.main_qiugou_layout:
			intent.setClass(mCtx, QiuGouActivity.class);
			startActivity(intent);
			break;
		// 二手车市场
		case R.id.main_car_market_layout:
			intent.setClass(mCtx, CarMarketActivity.class);
			startActivity(intent);
			break;
		}
	}

	/**
	 * 有新版本时提示下载，否则提示已是最新版本
	 */
	void showUpdateNotice() {
		// Nothing is shown while hasNewVersion is false. The dialog's button listener is an
		// UpdateDialogListener bound to this activity.
		if (hasNewVersion) {
			DialogUtils.showTwoButtonDialog(mCtx, getString(R.string.dialog_title_text),
					getString(R.string.version_upload_yes_text), getString(R.string.dialog_cancel_text),
					getString(R.string.dialog_cofim_text), new UpdateDialogListener(this));
		}
	}

	/**
	 * 收到新消息时刷新未读数，并通知各页面的消息角标
	 */
	void notifyNewMessage(EMMessage message) {
		// A null message changes nothing. Otherwise the SDK's total unread count is stored in
		// ChatHelper.loginCount and broadcast as msgCount on android.chat.message.count, the
		// action MyCenterActivity listens on. For example, 5 unread messages send msgCount=5.
		if (message != null) {
			ChatHelper.loginCount = EMChatManager.getInstance().getUnreadMsgsCount();
			Intent countIntent = new Intent("android.chat.message.count");
			countIntent.putExtra("msgCount", ChatHelper.loginCount);
			sendBroadcast(countIntent);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The badge is redrawn from ChatHelper.loginCount on every resume, so changes made while
		// another screen was in front are picked up.
		CommonUtils.setUnreadCount(unreadCountView, ChatHelper.loginCount);
		// The banner loop restarts only if isAdLooping is true; onPause always stops it.
		if (isAdLooping) {
			adBanner.playLoop();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		adBanner.stopPlay();
	}

	@Override
	protected void onDestroy() {
		// Both receivers registered in onCreate are unregistered here, before super.onDestroy
		// runs.
		unregisterReceiver(messageReceiver);
		unregisterReceiver(newMessageReceiver);
		super.onDestroy();
	}
}
