/*
 * Shows the wallet screen: a two-tab area that switches between WalletFragment and
 * VoucherListFragment, an ad carousel, a pull-to-refresh wrapper and bottom links to the home,
 * personal and chat pages. onCreate builds the views, registers a broadcast receiver for chat
 * message counts, starts the ad request along with a reload of the visible tab, and sends a user
 * info request handled by QianbaoLoginCallback. onRefresh and onResume both call loadWalletAd, and
 * the refresh spinner's state decides whether onResume reloads. Withdrawal opens only for approve
 * type 2; other types get a dialog instead.
 */
package com.solteto.juyouche.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.Constants;
import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.AdBean;
import com.solteto.juyouche.http.ApiRequest;
import com.solteto.juyouche.http.ChatHelper;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.utils.DialogUtils;
import com.solteto.juyouche.widget.PicSwitchPoint;
import com.solteto.juyouche.widget.PicSwitchShowView;

import java.util.ArrayList;
import java.util.List;

public class QianbaoActivity extends BaseActivity implements
		SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
		RadioGroup.OnCheckedChangeListener {

	/**
	 * Index of the visible tab, 0 for wallet and 1 for vouchers; loadWalletAd reads it to pick
	 * which fragment to reload.
	 */
	private int currentTab = 0;
	private ImageView backButton = null;
	private TextView titleView = null;
	private RadioGroup tabGroup = null;
	private TextView firstTab = null, secondTab = null;
	private WalletFragment firstFragment = null;
	private VoucherListFragment secondFragment = null;
	TextView balanceView = null;

	PicSwitchShowView adSwitch = null;
	PicSwitchPoint adPoints = null;
	List<AdBean> ads = new ArrayList<AdBean>();
	/**
	 * Tracks whether the carousel loop is running, so onResume starts it at most once and onPause
	 * can reset it.
	 */
	boolean adPlaying = false;

	private ScrollView scrollView = null;
	private SwipeRefreshLayout refreshLayout = null;

	private MessageCountReceiver3 messageReceiver;
	private FragmentManager fragmentManager;

	/**
	 * Every existing fragment is hidden in the same transaction. The chosen one is then added on
	 * first use or shown again, so each fragment keeps its state across tab switches.
	 */
	private void showTab(int i) {
		currentTab = i;
		updateTabColors(i);

		FragmentTransaction transaction = fragmentManager.beginTransaction();
		hideFragments(transaction);
		switch (i) {
		case 0:
			if (firstFragment == null) {
				firstFragment = new WalletFragment(mCtx);
				transaction.add(R.id.layout_content, firstFragment);
			} else {
				transaction.show(firstFragment);
			}
			break;
		case 1:
			if (secondFragment == null) {
				secondFragment = new VoucherListFragment(mCtx);
				transaction.add(R.id.layout_content, secondFragment);
			} else {
				transaction.show(secondFragment);
			}
			break;
		}
		transaction.commit();
	}

	private void hideFragments(FragmentTransaction transaction) {
		if (firstFragment != null)
			transaction.hide(firstFragment);
		if (secondFragment != null)
			transaction.hide(secondFragment);

	}

	private void setProgressVisible(boolean visible) {
		if (visible)
			findViewById(R.id.progressBar1).setVisibility(View.VISIBLE);
		else
			findViewById(R.id.progressBar1).setVisibility(View.GONE);
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.btn_back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.txt_title);
		titleView.setText("我的钱包");

		tabGroup = (RadioGroup) findViewById(R.id.tab_wallet);
		tabGroup.setOnCheckedChangeListener(this);

		firstTab = (TextView) findViewById(R.id.indicator_balance);
		secondTab = (TextView) findViewById(R.id.indicator_use_record);

		findViewById(R.id.txt_home_page).setOnClickListener(this);
		findViewById(R.id.txt_my_page).setOnClickListener(this);
		balanceView = (TextView) findViewById(R.id.txt_chat);
		findViewById(R.id.txt_chat_parent).setOnClickListener(this);

		// The fragment manager and both tab views must be set before showTab(0), which uses them
		// for the transaction and the tab colors.
		fragmentManager = getSupportFragmentManager();
		showTab(0);

		adSwitch = (PicSwitchShowView) findViewById(R.id.ad_switch);
		adPoints = (PicSwitchPoint) findViewById(R.id.points);

		scrollView = (ScrollView) findViewById(R.id.scroller1);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.layout_refresh1);
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setColorScheme(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
		setProgressVisible(false);

		scrollView = (ScrollView) findViewById(R.id.scroller1);

	}

	/**
	 * The selected tab gets the orange background and the other the white one; an index other than
	 * 0 or 1 leaves both unchanged.
	 */
	private void updateTabColors(int current) {
		switch (current) {
		case 0:
			firstTab.setBackgroundColor(getResources().getColor(
					R.color.orange_section));
			secondTab.setBackgroundColor(getResources().getColor(
					R.color.white_section));
			break;
		case 1:
			firstTab.setBackgroundColor(getResources().getColor(
					R.color.white_section));
			secondTab.setBackgroundColor(getResources().getColor(
					R.color.orange_section));
			break;
		}
	}

	/**
	 * Each call requests the ad list and also reloads the current tab's fragment; if that fragment
	 * has not been created yet, the reload is skipped.
	 */
	private void loadWalletAd() {
		ApiRequest.send(mCtx, Constants.WALLETAD_URL, new RequestParams(),
				new QianbaoAdCallback(this));
		if (currentTab == 0) {
			if (firstFragment != null) {
				firstFragment.loadWallet();
			}
		} else if (currentTab == 1) {
			if (secondFragment != null) {
				secondFragment.loadVouchers();
			}
		}
	}

	// approve type: 0 = not verified, 1 = verifying, 3 = verification failed
	private void showApproveDialog() {
		// Type 0 offers to start identity verification through IdentityAuthDialogListener, and
		// type 3 offers a redo; any other value, including 2, shows no dialog.
		switch (app.userInfo.getApprovetype()) {
		case 0:
			DialogUtils.showTwoButtonDialog(this,
					getString(R.string.system_alert),
					getString(R.string.unverified), getString(R.string.cancel),
					getString(R.string.now_do), new IdentityAuthDialogListener(
							this));
			break;
		case 1:
			DialogUtils.showConfirmDialog(mCtx,
					getString(R.string.system_alert),
					getString(R.string.verifying), "好的，再等等吧！",
					new EmptyDialogListener(this));
			break;
		case 3:
			DialogUtils.showTwoButtonDialog(this,
					getString(R.string.system_alert),
					getString(R.string.verify_failed), getString(R.string.cancel),
					getString(R.string.re_do), new CancelDialogListener(this));
			break;
		}
	}

	/**
	 * Registered in onCreate and unregistered in onDestroy, so the receiver lives exactly as long
	 * as the activity.
	 */
	private void registerMessageReceiver() {
		messageReceiver = new MessageCountReceiver3(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.chat.message.count");
		registerReceiver(messageReceiver, filter);
	}

	void setAdVisible(boolean visible) {
		findViewById(R.id.wodeqianbao_ad_promotion_layout).setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * Ends the pull-to-refresh spinner; nothing in this class calls it, so it serves outside
	 * callers such as request callbacks.
	 */
	public void stopRefreshing() {
		refreshLayout.setRefreshing(false);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.tab_balance:
			showTab(0);
			break;
		case R.id.tab_use_record:
			showTab(1);
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tvTixian:
			// withdrawal needs a verified identity (approve type 2)
			if (app.userInfo.getApprovetype() == 2) {
				// Reuses the shared intent field, changing only its target class before each
				// start.
				intent.setClass(mCtx, QianbaoTixianActivity.class);
				startActivity(intent);
			} else {
				showApproveDialog();
			}
			break;
		case R.id.btn_back:
			finish();
			break;
		case R.id.tvChongzhi:
			intent.setClass(mCtx, QianbaoChongzhiActivity.class);
			startActivity(intent);
			break;
		case R.id.tvMoreRecords:
			intent.setClass(mCtx, QianbaoYueJiluActivity.class);
			startActivity(intent);
			break;
		case R.id.txt_home_page:
			intent.setClass(mCtx, MainActivity.class);
			startActivity(intent);
			break;
		case R.id.txt_my_page:
			// Login state comes from the app_login flag in shared preferences; without it, both
			// the personal and the chat entries open LoginActivity instead.
			if (myShare.getBoolean("app_login", false)) {
				intent.setClass(mCtx, MyCenterActivity.class);
				startActivity(intent);
			} else {
				intent.setClass(mCtx, LoginActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.txt_chat_parent:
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

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qianbao);

		initViews();
		registerMessageReceiver();
		loadWalletAd();

		// Turning the spinner on here makes the onResume that follows onCreate see isRefreshing as
		// true, so it skips a second loadWalletAd.
		refreshLayout.setRefreshing(true);
		ApiRequest.send(mCtx, Constants.GETUSERINFO_URL,
				new RequestParams(), new QianbaoLoginCallback(this));
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(messageReceiver);
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// Stops the carousel and clears the flag so the next onResume can start it again.
		adSwitch.stopPlay();
		adPlaying = false;
		super.onPause();
	}

	@Override
	public void onRefresh() {
		loadWalletAd();
	}

	@Override
	protected void onResume() {
		// On every resume, the unread count from ChatHelper.loginCount is written into the
		// txt_chat view.
		int count = ChatHelper.loginCount;
		CommonUtils.setUnreadCount(balanceView, count);
		// The carousel loops only with two or more ads; with zero or one it stays still.
		if (!adPlaying && ads.size() > 1) {
			adSwitch.playLoop();
			adPlaying = true;
		}
		// Reloads each time the screen comes back unless a refresh is already running, and turns
		// the spinner on for that reload.
		if (!refreshLayout.isRefreshing()) {
			loadWalletAd();
			refreshLayout.setRefreshing(true);
		}
		super.onResume();
	}
}
