/*
 * Shows a grid of gifts fetched page by page from GIFTLIST_URL, using startIndex as the "start"
 * offset. Pull-to-refresh clears the list and starts again from 0, and scrolling to the bottom
 * requests the next page while hasMore is true. Responses go to a GiftListCallback built with this
 * activity, which is why the list, adapter, paging fields and views are package-visible. A bottom
 * bar navigates home, or to chat or the user center when logged in, and otherwise to login. A
 * broadcast receiver for "android.chat.message.count" is registered in onCreate and unregistered
 * in onDestroy.
 */
package com.solteto.juyouche.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.Constants;
import com.solteto.juyouche.R;
import com.solteto.juyouche.adapter.GiftAdapter;
import com.solteto.juyouche.bean.GiftBean;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.http.ChatHelper;
import com.solteto.juyouche.http.HttpManager;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼品兑换列表
 *
 */
public class GiftExchangeActivity extends BaseActivity implements
		SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, View.OnTouchListener,
		AdapterView.OnItemClickListener {

	SwipeRefreshLayout refreshLayout;
	private ImageView backImage = null;
	private TextView titleView = null;
	private TextView ruleView = null;
	private ScrollView scrollView = null;
	MyGridView giftGrid = null;
	TextView emptyView = null;
	ImageView headerImage = null;

	List<GiftBean> giftList = new ArrayList<GiftBean>();
	GiftAdapter giftAdapter = null;
	private HttpManager requester = null;
	/**
	 * Offset sent as "start". onRefresh sets it back to 0.
	 */
	int startIndex = 0;
	int pageCount = 0;
	/**
	 * Gates scroll-triggered loading. onTouch clears it before requesting, so a drag fires only
	 * one request until it is set true again.
	 */
	boolean hasMore = false;
	TextView pointsView = null;
	private ApiCallback responseCallback = new GiftListCallback(this);
	private MessageCountReceiver messageCountReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gift_list);

		requester = HttpManager.getInstance(mCtx);
		initViews();
		registerMessageReceiver();
		// The progress indicator is shown only for the first load, not for refresh or paging.
		showProgress();
		loadGifts();
	}

	private void initViews() {
		backImage = (ImageView) findViewById(R.id.nav_back_img);
		backImage.setVisibility(View.VISIBLE);
		backImage.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.nav_title_text);
		titleView.setText(getString(R.string.mine_gift));
		ruleView = (TextView) findViewById(R.id.nav_right_text);
		ruleView.setVisibility(View.VISIBLE);
		ruleView.setText("规则");
		ruleView.setOnClickListener(this);
		scrollView = (ScrollView) findViewById(R.id.gift_list_activity_scroll);
		scrollView.setOnTouchListener(this);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.gift_list_activity_srl);
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setColorScheme(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
		giftGrid = (MyGridView) findViewById(R.id.gift_list_activity_grid);
		giftGrid.setOnItemClickListener(this);
		emptyView = (TextView) findViewById(R.id.gift_list_activity_no_data);
		headerImage = (ImageView) findViewById(R.id.activity_chat_car_main_no_car);
		findViewById(R.id.view_bottom_home).setOnClickListener(this);
		findViewById(R.id.view_bottom_support).setOnClickListener(this);
		pointsView = (TextView) findViewById(R.id.view_bottom_points);
		findViewById(R.id.view_bottom_my).setOnClickListener(this);
	}

	/**
	 * 加载礼品列表
	 */
	private void loadGifts() {
		RequestParams params = new RequestParams();
		params.put("start", startIndex);
		requester.get(mCtx,
				Constants.GIFTLIST_URL, params, responseCallback);
	}

	@Override
	public void onRefresh() {
		// Clearing the list and zeroing the offset first lets the fresh first page replace the old
		// contents instead of appending to them.
		giftList.clear();
		startIndex = 0;
		loadGifts();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE: // 监听scrollview是否到底部，到了就加载商品
			if (hasMore) {
				View view = (View) scrollView.getChildAt(0);
				// diff is the content height minus the visible bottom edge. For example, content
				// 2000 high, view 800 high and scrollY 1200 give 0, which means the bottom is
				// reached.
				int diff = (view.getMeasuredHeight() - (v.getHeight() + v
						.getScrollY()));
				if (diff <= 0) {
					// 加载更多
					hasMore = false; // 这一页回来之前不再重复请求
					loadGifts();
				}
			}
			break;
		}
		// Returning false leaves the event to the ScrollView, so scrolling itself still works.
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.nav_back_img:
			finish();
			break;
		case R.id.nav_right_text:
			intent.setClass(mCtx, CarWebActivity.class);
			intent.putExtra("type", 4);
			intent.putExtra("webUrl", Constants.GIFTRULE_URL);
			intent.putExtra("title", getString(R.string.gift_rule_title));
			startActivity(intent);
			break;
		// 底部导航
		case R.id.view_bottom_home:
			intent.setClass(mCtx, MainActivity.class);
			startActivity(intent);
			break;
		case R.id.view_bottom_support:
			// The login flag in myShare decides the target, and a user who is not logged in is
			// sent to LoginActivity.
			if (myShare.getBoolean("app_login", false)) {
				intent.setClass(mCtx, ChatMainActivity.class);
				startActivity(intent);
			} else {
				intent.setClass(mCtx, LoginActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.view_bottom_my:
			if (myShare.getBoolean("app_login", false)) {
				intent.setClass(mCtx, MyCenterActivity.class);
				startActivity(intent);
			} else {
				intent.setClass(mCtx, LoginActivity.class);
				startActivity(intent);
			}
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Guards against an empty list. position indexes giftList directly, so the grid's items
		// must follow the list order.
		if (giftList.size() > 0) {
			intent.setClass(mCtx, GiftExchangeWebActivity.class);
			intent.putExtra("giftId", giftList.get(position)
					.getId());
			intent.putExtra("vip", giftList.get(position)
					.getRank());
			startActivity(intent);
		}
	}

	@Override
	protected void onResume() {
		// The badge is refreshed from ChatHelper.loginCount every time the screen resumes.
		int points = ChatHelper.loginCount;
		CommonUtils.setUnreadCount(pointsView, points);
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Pairs with registerMessageReceiver, which onCreate calls.
		unregisterReceiver(messageCountReceiver);
		super.onDestroy();
	}

	/**
	 * 注册消息监听
	 */
	private void registerMessageReceiver() {
		messageCountReceiver = new MessageCountReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.chat.message.count");
		registerReceiver(messageCountReceiver, filter);
	}
}
