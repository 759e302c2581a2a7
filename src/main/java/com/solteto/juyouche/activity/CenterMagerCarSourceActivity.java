/*
 * Lists either the merchant's own cars or the user's collected cars in a pull-to-refresh list, and
 * two tabs switch between them by setting collectMode. Every refresh resets pageStart to 0, and
 * requestCarList picks the endpoint from collectMode, with all results going to one shared
 * callback built around this activity. When started with the "chat_car" extra, the screen hides
 * the tabs and bottom bar, and an item click returns the chosen car's summary to the caller
 * instead of opening it. onResume reloads the list each time the screen is shown, and a receiver
 * for the chat message-count broadcast lives from onCreate to onDestroy.
 */
package com.solteto.juyouche.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.Constants;
import com.solteto.juyouche.R;
import com.solteto.juyouche.adapter.CarListAdapter2;
import com.solteto.juyouche.bean.CarListBean;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.http.ChatHelper;
import com.solteto.juyouche.http.HttpManager;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.widget.MyListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

/**
 * 车源管理
 * 
 */
public class CenterMagerCarSourceActivity extends BaseActivity implements
		SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
		AdapterView.OnItemClickListener, MyListView.IOnLoadMoreListener {

	/**
	 * Filled by ViewUtils.inject in onCreate, so these fields are null until then; initViews,
	 * which hides filterLayout, must run after the injection.
	 */
	@ViewInject(R.id.id_car_source_filter)
	LinearLayout filterLayout = null;
	@ViewInject(R.id.id_car_source_my_car)
	TextView carSourceTab = null;// 我的车源
	@ViewInject(R.id.id_car_source_my_collect)
	TextView collectTab = null;// 我的收藏
	@ViewInject(R.id.id_car_source_my_car_indicator)
	View carSourceIndicator = null;
	@ViewInject(R.id.id_car_source_my_collect_indicator)
	View collectIndicator = null;

	SwipeRefreshLayout refreshLayout = null;
	MyListView listView = null;
	/**
	 * Registered for the chat message-count broadcast in initReceiver and unregistered in
	 * onDestroy; the two calls must stay paired.
	 */
	private MessageReceiver messageReceiver;
	/* ui */
	private ImageView backButton = null;
	private TextView titleView = null;
	ImageView noDataImage = null;
	private View emptyView = null;

	/* data */
	List<CarListBean> carList = new ArrayList<CarListBean>();
	CarListAdapter2 adapter = null;

	/**
	 * 是否正在首次加载数据
	 */
	boolean loading = false;

	/**
	 * 数据分页页数
	 */
	int pageStart = 0;
	int page = 0;

	/**
	 * 是否正在加载数据
	 */
	boolean pending = false;

	/**
	 * Set from the "chat_car" intent extra in onCreate before initViews, which branches on it.
	 */
	private boolean fromChat = false;

	// 车源管理和我的收藏 切换
	private boolean collectMode = false;

	private HttpManager httpHelper = null;

	TextView carCountView = null;

	/**
	 * Sent as merchantid for own-car requests. onCreate fills it from user info and falls back to
	 * the saved "user_id" preference when that is empty; it stays empty if user info is null.
	 */
	private String userId = "";

	/**
	 * Listens only for the "android.chat.message.count" action.
	 */
	private void initReceiver() {
		messageReceiver = new MessageReceiver(this);

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("android.chat.message.count");
		registerReceiver(messageReceiver, intentFilter);

	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.id_base_top_back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.id_base_top_title_text);
		// In chat mode the tab filter is hidden, so the list stays on own cars unless the
		// "collect" extra turned on collect mode.
		if (fromChat) {
			titleView.setText("我的车源");
			filterLayout.setVisibility(View.GONE);
		} else {
			titleView.setText(getString(R.string.title_car_source));
		}

		noDataImage = (ImageView) findViewById(R.id.id_no_data_image);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout_car_source);
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setColorScheme(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);

		listView = (MyListView) findViewById(R.id.id_car_source_list);
		listView.setOnLoadMoreListener(this);
		listView.setOnItemClickListener(this);
		// carCountView is looked up only outside chat mode, and onResume touches it only in that
		// same case.
		emptyView = (View) findViewById(R.id.id_base_foot_navigation_bar);
		if (fromChat) {
			emptyView.setVisibility(View.GONE);
		} else {
			emptyView.setVisibility(View.VISIBLE);
			carCountView = (TextView) findViewById(R.id.id_top_text_left);

			findViewById(R.id.id_bottom_menu_homepage).setOnClickListener(this);
			findViewById(R.id.id_bottom_menu_consult).setOnClickListener(this);
			findViewById(R.id.id_bottom_menu_account).setOnClickListener(this);
		}

	}

	/**
	 * The two tab ids are bound by the xUtils annotation, while the bottom menu and back button
	 * are bound with setOnClickListener in initViews; all of them route here. Each tab sets
	 * collectMode before onRefresh, so the reload hits the matching endpoint from page 0.
	 */
	@OnClick(value = { R.id.id_car_source_my_car, R.id.id_car_source_my_collect })
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.id_car_source_my_car:
			collectMode = false;
			carSourceTab.setTextColor(getResources().getColor(
					R.color.indicator_color));
			collectTab.setTextColor(Color.BLACK);
			carSourceIndicator.setVisibility(View.VISIBLE);
			collectIndicator.setVisibility(View.INVISIBLE);
			onRefresh();
			break;
		case R.id.id_car_source_my_collect:
			collectMode = true;
			collectTab.setTextColor(getResources().getColor(
					R.color.indicator_color));
			carSourceTab.setTextColor(Color.BLACK);
			collectIndicator.setVisibility(View.VISIBLE);
			carSourceIndicator.setVisibility(View.INVISIBLE);
			onRefresh();
			break;
		case R.id.id_bottom_menu_homepage: {
			intent.setClass(mCtx, MainActivity.class);
			startActivity(intent);
			break;
		}
		case R.id.id_bottom_menu_consult: {
			// Opens chat only when the "app_login" preference flag is true, otherwise the login
			// screen.
			if (myShare.getBoolean("app_login", false)) {
				intent.setClass(mCtx, ChatMainActivity.class);
				startActivity(intent);
			} else {
				intent.setClass(mCtx, LoginActivity.class);
				startActivity(intent);
			}
			break;
		}
		case R.id.id_bottom_menu_account: {
			intent.setClass(mCtx, MyCenterActivity.class);
			startActivity(intent);
			break;
		}
		case R.id.id_base_top_back: {
			finish();
			break;
		}
		default:
			break;
		}

	}

	/**
	 * 获取车源列表
	 */
	private void requestCarList() {

		// Own cars are filtered by merchantid plus the start offset, while the collect list sends
		// only the start offset; both requests share responseListener.
		if (!collectMode) {
			/**
			 * 取车源列表
			 */
			RequestParams request = new RequestParams();
			request.put("merchantid", userId);
			request.put("start", pageStart);
			httpHelper.get(mCtx, Constants.GETCARLIST_URL, request,
					responseListener);
		} else {
			/**
			 * 取收藏列表
			 */
			RequestParams request2 = new RequestParams();
			request2.put("start", pageStart);
			httpHelper.get(mCtx, Constants.GETCOLLECT_URL, request2,
					responseListener);
		}
	}

	/**
	 * 网络数据接口回调
	 */
	private ApiCallback responseListener = new CarListResponseListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.car_source_sample);
		// Injection must come before initViews and the collect-extra block, since both use
		// injected views.
		ViewUtils.inject(this);
		httpHelper = HttpManager.getInstance(mCtx);

		fromChat = getIntent().getBooleanExtra("chat_car", false);

		initViews();
		initReceiver();
		// 从"我的收藏"进入时显示收藏
		if (getIntent().getBooleanExtra("collect", false)) {
			// Applies the same tab styling as a collect-tab click but without onRefresh, because
			// onResume loads the list right after onCreate.
			collectMode = true;
			collectTab.setTextColor(getResources().getColor(R.color.indicator_color));
			carSourceTab.setTextColor(Color.BLACK);
			collectIndicator.setVisibility(View.VISIBLE);
			carSourceIndicator.setVisibility(View.INVISIBLE);
		}

		// userId is set here, before onResume sends the first request that uses it.
		if (app.userInfo != null) {
			userId = app.userInfo.getUid();
			if ("".equals(userId))
				userId = myShare.getString("user_id", "");
		}
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(messageReceiver);
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Clicks are ignored while a refresh is loading and for any position at or beyond
		// carList.size().
		if (!loading && carList != null && position < carList.size()) {
			CarListBean car = carList.get(position);
			if (fromChat) {
				// Returns the choice by putting extras on the launching intent and passing it to
				// setResult. The description uses the first four characters of firsttime; for
				// example, "2015-06" with driverdistance 3.5 gives "2015年上牌  | 3.5万公里".
				Intent data = getIntent();
				data.putExtra("car_id", car.getCarid());
				data.putExtra("car_img", car.getLogo());
				data.putExtra("car_name", car.getCarname());
				data.putExtra(
						"car_dest",
						car.getFirsttime().substring(0, 4) + "年上牌  | "
								+ car.getDriverdistance() + "万公里");
				data.putExtra("car_price", ""
						+ car.getCombinationprice());
				setResult(RESULT_OK, data);
				finish();
			} else {
				String carid = car.getCarid();
				// 已售的车只看详情；收藏的车看详情时可取消收藏、联系卖家
				if (car.getStatus() == 2 || collectMode) {
					intent.setClass(mCtx, CarDetailsActivity.class);
					intent.putExtra("carId", carid);
					intent.putExtra("notPhone",!collectMode);
					startActivity(intent);
				}else{
					intent.setClass(mCtx, CenterMagrCarModifyActivity.class);
					intent.putExtra("carid", carid);
					startActivity(intent);
				}
			}
		}
	}

	@Override
	public void onLoadMore() {
		// Uses the current pageStart; only onRefresh resets it. loading is not set here, so item
		// clicks stay enabled while more data loads.
		requestCarList();
	}

	@Override
	public void onRefresh() {
		// Setting loading blocks item clicks in onItemClick. Resetting pageStart to 0 makes the
		// request fetch the first page.
		loading = true;
		pageStart = 0;
		requestCarList();
	}

	@Override
	protected void onResume() {

		// Runs every time the screen comes back, so the list is requested again after a return
		// from the details or modify screens. The unread count comes from ChatHelper.loginCount
		// and is skipped in chat mode, where carCountView is never looked up.
		showProgress();
		onRefresh();

		if (!fromChat) {
			int count = ChatHelper.loginCount;
			CommonUtils.setUnreadCount(carCountView, count);
		}
		super.onResume();
	}

	@Override
	public void onShowTop(boolean show) {
	}

}
