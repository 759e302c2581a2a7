/*
 * Shows the car list for a key search, a filter search or the recommended list, with five sort
 * orders that each get their own lazily created CarListFragment. onCreate wires the views and a
 * receiver for unread-chat counts, reads the intent extras into fields, turns them into
 * requestParams, and shows tab 0. Each sort click calls showTab, which writes start 0 and the new
 * sort code into requestParams, restyles the headers, and hides every fragment before showing or
 * adding the chosen one. The "ifTuijian" extra switches between the recommended-car URL with
 * paging-only parameters and a filtered search. A footer bar opens the home, message and personal
 * screens.
 */
package com.solteto.juyouche.activity;

import android.annotation.SuppressLint;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.Constants;
import com.solteto.juyouche.R;
import com.solteto.juyouche.http.ChatHelper;
import com.solteto.juyouche.utils.CommonUtils;

@SuppressLint("InlinedApi")
public class FilterCarResultActivity extends BaseActivity implements
		View.OnClickListener {
	
	/**
	 * Sort code 0 to 4, sent as "sort": 0 is the default order, 1 and 2 are the two price orders,
	 * and 3 and 4 belong to the other two headers.
	 */
	private int currentTab = 0;
	// title
	private ImageView backButton = null;
	private TextView titleView = null;

	// 排序
	private TextView tab0Text = null;
	// 价格排序
	private TextView tab1Text = null;
	/**
	 * tab2Text belongs to the sort_2 header, which is reached as tab 3, and tab3Text belongs to
	 * the sort_3 header, reached as tab 4.
	 */
	private TextView tab2Text = null;
	private TextView tab3Text = null;
	private ImageView tabArrow = null;
	// 排序指示器
	private TextView indicator0 = null;
	private TextView indicator1 = null;
	private TextView indicator3 = null;
	private TextView indicator4 = null;
	// 车列表Fragment
	private FragmentManager fragmentManager;
	private CarListFragment fragment0 = null;
	private CarListFragment fragment1 = null;
	private CarListFragment fragment2 = null;
	private CarListFragment fragment3 = null;
	private CarListFragment fragment4 = null;
	/**
	 * Built once in buildRequestParams and passed to every fragment created in showTab; showTab
	 * rewrites its start and sort entries on each switch.
	 */
	private RequestParams requestParams = null;
	// 排序
	private boolean sortAscending = true;

	/**
	 * When true, only searchKey is sent and every other filter field keeps its default.
	 */
	private boolean onlyKeySearch = false;
	private String searchKey = "";

	// 认证类型
	private int approveType = -1;
	// 颜色
	private int colorId = -1;
	// 品牌ID
	private int brandId = -1;
	// 车系ID
	private int categoryId = -1;
	// 车型ID
	private int modelId = -1;
	// 省份ID
	private int provinceId = -1;
	// 城市ID
	private int cityId = -1;
	// 县区ID
	private int countyId = -1;
	// 车辆类型
	private int carType = -1;
	// 最低价格
	private String priceLowest = "";
	// 最高价格
	private String priceHighest = "";
	// 车龄最低
	private String carageLowest = "";
	// 车龄最高
	private String carageHighest = "";
	// 里程最低
	private String mileageLowest = "";
	// 里程最高
	private String mileageHighest = "";

	/**
	 * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired.
	 */
	private MsgCountReceiver messageReceiver;
	TextView themeTextView = null;
	private Handler handler = new FilterCarResultHandler(this);
	private void registerMessageReceiver() {
		messageReceiver = new MsgCountReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.chat.message.count");
		registerReceiver(messageReceiver, filter);
	}

	/**
	 * 显示tab页
	 * 
	 * @param selectedTab
	 */
	private void showTab(int selectedTab) {
		// currentTab is set first because updateTabStyles and the sort entry below both read it.
		currentTab = selectedTab;
		updateTabStyles();// 更新排序头部
		// Resets paging to the first page with the new sort; requestParams is null only if showTab
		// runs before readIntentParams.
		if (requestParams != null) {
			requestParams.put("start", 0);
			requestParams.put("sort", currentTab);
		}
		// Every existing fragment is hidden in the same transaction, so only the chosen one is
		// visible after commit.
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		hideFragments(transaction);
		switch (selectedTab) {
		//默认
		case 0:
			// Each fragment is built once from the requestParams of that moment and afterwards
			// only shown again. Example: the first price click creates fragment1, the second
			// creates fragment2, and a third click just shows fragment1 again.
			if (fragment0 == null) {
				// getExtras() must not be null here, because Intent.getExtras returns null when no
				// extras were added; ifTuijian true gives the fragment Constants.GROOMCARLIST_URL,
				// false gives a null URL.
				if(getIntent().getExtras().getBoolean("ifTuijian")){
					fragment0 = new CarListFragment(mCtx,requestParams, handler,//
							Constants.GROOMCARLIST_URL);
				}else{
					fragment0 = new CarListFragment(mCtx,requestParams, handler,//
							null);
				}
				transaction.add(R.id.filter_car_result_container, fragment0);
			} else {
				transaction.show(fragment0);
			}
			break;
		//价格由低到高
		case 1:
			if (fragment1 == null) {
				if(getIntent().getExtras().getBoolean("ifTuijian")){
					fragment1 = new CarListFragment(mCtx, requestParams, handler,//
							Constants.GROOMCARLIST_URL);
				}else{
					fragment1 = new CarListFragment(mCtx, requestParams, handler,//
							null);
				}
				transaction.add(R.id.filter_car_result_container, fragment1);
			} else {
				transaction.show(fragment1);
			}
			break;
		//价格由高到低
		case 2:
			if (fragment2 == null) {
				if(getIntent().getExtras().getBoolean("ifTuijian")){
					fragment2 = new CarListFragment(mCtx, requestParams, handler,//
							Constants.GROOMCARLIST_URL);
				}else{
					fragment2 = new CarListFragment(mCtx, requestParams, handler,//
							null);
				}
				transaction.add(R.id.filter_car_result_container, fragment2);
			} else {
				transaction.show(fragment2);
			}
			break;
		//车龄
		case 3:
			if (fragment3 == null) {
				if(getIntent().getExtras().getBoolean("ifTuijian")){
					fragment3 = new CarListFragment(mCtx, requestParams, handler,//
							Constants.GROOMCARLIST_URL);
				}else{
					fragment3 = new CarListFragment(mCtx, requestParams, handler,//
							null);
				}
				transaction.add(R.id.filter_car_result_container, fragment3);
			} else {
				transaction.show(fragment3);
			}
			break;
		//公里数
		case 4:
			if (fragment4 == null) {
				if(getIntent().getExtras().getBoolean("ifTuijian")){
					fragment4 = new CarListFragment(mCtx, requestParams, handler,//
							Constants.GROOMCARLIST_URL);
				}else{
					fragment4 = new CarListFragment(mCtx, requestParams, handler,//
							null);
				}
				transaction.add(R.id.filter_car_result_container, fragment4);
			} else {
				transaction.show(fragment4);
			}
			break;
		}
		transaction.commit();
	}

	// 隐藏Fragment
	@SuppressLint("NewApi")
	private void hideFragments(FragmentTransaction transaction) {
		if (fragment0 != null) {
			transaction.hide(fragment0);
		}
		if (fragment1 != null) {
			transaction.hide(fragment1);
		}
		if (fragment2 != null) {
			transaction.hide(fragment2);
		}
		if (fragment3 != null) {
			transaction.hide(fragment3);
		}
		if (fragment4 != null) {
			transaction.hide(fragment4);
		}
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		backButton = (ImageView) findViewById(R.id.title_back_img);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title_name_text);
		// The title follows the same ifTuijian flag that picks the fragment URL.
		if(getIntent().getExtras().getBoolean("ifTuijian")){
			titleView.setText("推荐车源");
		}else{
			titleView.setText("筛选结果");
		}
		findViewById(R.id.filter_car_result_sort_0_text).setOnClickListener(//默认排序
				this);
		// 默认
		tab0Text = (TextView) findViewById(R.id.filter_car_result_sort_0_tv);
		findViewById(R.id.filter_car_result_sort_1_text).setOnClickListener(//价格排序
				this);
		// 价格排序、初始切换为从低到高、再切换为从高到低
		tab1Text = (TextView) findViewById(R.id.filter_car_result_sort_1_tv);
		tabArrow = (ImageView) findViewById(R.id.filter_car_result_sort_arrow);
		findViewById(R.id.filter_car_result_sort_3_text).setOnClickListener(
				this);
		tab3Text = (TextView) findViewById(R.id.filter_car_result_sort_3_tv);
		findViewById(R.id.filter_car_result_sort_2_text).setOnClickListener(
				this);
		tab2Text = (TextView) findViewById(R.id.filter_car_result_sort_2_tv);

		indicator0 = (TextView) findViewById(R.id.filter_car_result_sort_0_indicator);
		indicator1 = (TextView) findViewById(R.id.filter_car_result_sort_1_indicator);
		// The ids cross over: indicator4 takes the sort_3 view and indicator3 the sort_2 view,
		// matching tabs 4 and 3 in updateTabStyles.
		indicator4 = (TextView) findViewById(R.id.filter_car_result_sort_3_indicator);
		indicator3 = (TextView) findViewById(R.id.filter_car_result_sort_2_indicator);

		findViewById(R.id.footer_bar_index_layout).setOnClickListener(this);
		themeTextView = (TextView) findViewById(R.id.footer_bar_message_red_point_tv);
		findViewById(R.id.footer_bar_message_layout).setOnClickListener(this);
		findViewById(R.id.footer_bar_mime_layout).setOnClickListener(this);
	}

	/**
	 * 读取意图参数
	 */
	private void readIntentParams() {
		Bundle bundle = getIntent().getExtras();
		// onlyKey takes precedence over every other filter; with it set, only searchkey is read.
		onlyKeySearch = bundle.getBoolean("onlyKey", false);
		// 只按车款查询
		if (onlyKeySearch) {
			searchKey = bundle.getString("searchkey");
		} else {
			// In recommended mode no filters are read, so the fields keep -1 and empty strings.
			// Otherwise Bundle.getInt returns 0 for a missing key, so an absent int extra becomes
			// 0 rather than -1, and getString returns null.
			if(!getIntent().getExtras().getBoolean("ifTuijian")){
				// 认证类型
				approveType = bundle.getInt("approvetype");
				// 颜色
				colorId = bundle.getInt("color");
				// 品牌ID
				brandId = bundle.getInt("brandid");
				// 车系ID
				categoryId = bundle.getInt("categoryid");
				// 车型ID
				modelId = bundle.getInt("modelid");
				// 省份ID
				provinceId = bundle.getInt("provinceid");
				// 城市ID
				cityId = bundle.getInt("cityid");
				// 县区ID
				countyId = bundle.getInt("countyid");
				// 车辆类型
				carType = bundle.getInt("cartype");
				// 最低价格
				priceLowest = bundle.getString("pricelowest");
				// 最高价格
				priceHighest = bundle.getString("pricehighest");
				// 车龄最低
				carageLowest = bundle.getString("caragelowest");
				// 车龄最高
				carageHighest = bundle.getString("caragehighest");
				// 里程最低
				mileageLowest = bundle.getString("mileagelowest");
				// 里程最高
				mileageHighest = bundle.getString("mileagehighest");
			}
		}
		// Must come after the reads above, because buildRequestParams copies these fields.
		buildRequestParams();// 构建分页网络请求所需数据
	}

	/**
	 * 构建分页网络请求所需数据
	 */
	private void buildRequestParams() {
		// 构建请求参数(此对象仅本页面传递其他碎片，获取筛选结果列表分页，不属于线程请求)
		requestParams = new RequestParams();
		// Recommended mode sends only start and sort; filter and key searches also add ifSearch=1.
		if(getIntent().getExtras().getBoolean("ifTuijian")){
			requestParams.put("start", 0); 
			requestParams.put("sort", currentTab); // 排序
		}else{
			if (onlyKeySearch) {
				requestParams.put("searchkey", searchKey);
			} else {
				// Colour, approval type and car type are skipped when they are -1, while the six
				// id fields are skipped when they are 0. Example: with color 3 and brandid 0 in
				// the extras, color=3 is sent and brandid is left out.
				if (colorId != -1) {
					requestParams.put("color", colorId);
				}
				if (approveType != -1) {
					requestParams.put("approvetype", approveType);
				}
				if (brandId != 0) {
					requestParams.put("brandid", brandId);
				}
				if (categoryId != 0) {
					requestParams.put("categoryid", categoryId);
				}
				if (modelId != 0) {
					requestParams.put("modelid", modelId);
				}
				if (provinceId != 0) {
					requestParams.put("provinceid", provinceId);
				}
				if (cityId != 0) {
					requestParams.put("cityid", cityId);
				}
				if (countyId != 0) {
					requestParams.put("countyid", countyId);
				}
				if (carType != -1) {
					requestParams.put("cartype", carType);
				}
				// Lower bounds are always put, and an upper bound equal to 不限 (no limit) is left
				// out, so a price range from 5 to 不限 sends only pricelowest=5.
				requestParams.put("pricelowest", priceLowest);
				if (!"不限".equals(priceHighest)) {
					requestParams.put("pricehighest", priceHighest);
				}
				requestParams.put("caragelowest", carageLowest);
				if (!"不限".equals(carageHighest)) {
					requestParams.put("caragehighest", carageHighest);
				}
				requestParams.put("mileagelowest", mileageLowest);
				if (!"不限".equals(mileageHighest)) {
					requestParams.put("mileagehighest", mileageHighest);
				}
			}
			requestParams.put("ifSearch", 1); // 是否为车源查询: 否：不传、是：1
			requestParams.put("start", 0); // 开始数
			requestParams.put("sort", currentTab); // 排序
		}
	}

	/**
	 * 更新tab下标
	 */
	private void updateTabStyles() {
		// Tabs 1 and 2 share the price header and indicator and differ only in the arrow image;
		// tabs 0, 3 and 4 leave the arrow as it was.
		switch (currentTab) {
		case 0:
			tab0Text.setTextColor(getResources().getColor(R.color.orange));
			tab1Text.setTextColor(getResources().getColor(R.color.tab_color));
			tab2Text.setTextColor(getResources().getColor(R.color.tab_color));
			tab3Text.setTextColor(getResources().getColor(R.color.tab_color));
			indicator0.setBackgroundColor(getResources().getColor(
					R.color.orange));
			indicator1.setBackgroundColor(getResources().getColor(
					R.color.bottom_color));
			indicator4.setBackgroundColor(getResources().getColor(
					R.color.bottom_color));
			indicator3.setBackgroundColor(getResources().getColor(
					R.color.bottom_color));
			break;
		case 1:
			tab0Text.setTextColor(getResources().getColor(R.color.tab_color));
			tab1Text.setTextColor(getResources().getColor(R.color.orange));
			tab2Text.setTextColor(getResources().getColor(R.color.tab_color));
			tab3Text.setTextColor(getResources().getColor(R.color.tab_color));
			tabArrow.setImageResource(R.drawable.sort_resultbt_sj);
			indicator0.setBackgroundColor(getResources().getColor(
					R.color.bottom_color));
			indicator1.setBackgroundColor(getResources().getColor(
					R.color.orange));
			indicator4.setBackgroundColor(getResources().getColor(
					R.color.bottom_color));
			indicator3.setBackgroundColor(getResources().getColor(
					R.color.bottom_color));
			break;
		case 2:
			tab0Text.setTextColor(getResources().getColor(R.color.tab_color));
			tab1Text.setTextColor(getResources().getColor(R.color.orange));
			tab2Text.setTextColor(getResources().getColor(R.color.tab_color));
			tab3Text.setTextColor(getResources().getColor(R.color.tab_color));
			tabArrow.setImageResource(R.drawable.sort_resultbt_js);
			indicator0.setBackgroundColor(getResources().getColor(
					R.color.bottom_color));
			indicator1.setBackgroundColor(getResources().getColor(
					R.color.orange));
			indicator4.setBackgroundColor(getResources().getColor(
					R.color.bottom_color));
			indicator3.setBackgroundColor(getResources().getColor(
					R.color.bottom_color));
			break;
		// Tab 3 highlights the sort_2 header and indicator3, and tab 4 highlights the sort_3
		// header and indicator4.
		case 3:
			tab0Text.setTextColor(getResources().getColor(R.color.tab_color));
			tab1Text.setTextColor(getResources().getColor(R.color.tab_color));
			tab2Text.setTextColor(getResources().getColor(R.color.orange));
			tab3Text.setTextColor(getResources().getColor(R.color.tab_color));
			indicator0.setBackgroundColor(getResources().getColor(
					R.color.bottom_color));
			indicator1.setBackgroundColor(getResources().getColor(
					R.color.bottom_color));
			indicator4.setBackgroundColor(getResources().getColor(
					R.color.bottom_color));
			indicator3.setBackgroundColor(getResources().getColor(
					R.color.orange));
			break;
		case 4:
			tab0Text.setTextColor(getResources().getColor(R.color.tab_color));
			tab1Text.setTextColor(getResources().getColor(R.color.tab_color));
			tab2Text.setTextColor(getResources().getColor(R.color.tab_color));
			tab3Text.setTextColor(getResources().getColor(R.color.orange));
			indicator0.setBackgroundColor(getResources().getColor(
					R.color.bottom_color));
			indicator1.setBackgroundColor(getResources().getColor(
					R.color.bottom_color));
			indicator4.setBackgroundColor(getResources().getColor(
					R.color.orange));
			indicator3.setBackgroundColor(getResources().getColor(
					R.color.bottom_color));
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_img:
			finish();
			break;
		case R.id.filter_car_result_sort_0_text:
			// 默认排序
			showTab(0);
			break;
		// The sort_3 header opens tab 4 and the sort_2 header opens tab 3, matching
		// updateTabStyles.
		case R.id.filter_car_result_sort_3_text:
			showTab(4);
			break;
		case R.id.filter_car_result_sort_1_text:
			// 价格排序，依次切换由低到高、由高到低
			if (sortAscending) {
				// Toggles on each click: the first gives tab 1, the next tab 2, then tab 1 again.
				// The flag flips after showTab, so it names the order the next click will show.
				showTab(1);
				sortAscending = false;
			} else {
				showTab(2);
				sortAscending = true;
			}
			break;
		case R.id.filter_car_result_sort_2_text:
			showTab(3);
			break;
		// The same intent field is retargeted by each footer button before it is started.
		case R.id.footer_bar_index_layout:
			// 主页
			intent.setClass(mCtx, MainActivity.class);
			startActivity(intent);
			break;
		case R.id.footer_bar_message_layout:
			// 消息中心
			if (myShare.getBoolean("app_login", false)) {
				// The message screen needs the app_login flag; without it the login screen opens
				// instead.
				intent.setClass(mCtx, ChatMainActivity.class);
				startActivity(intent);
			} else {
				intent.setClass(mCtx, LoginActivity.class);// 登录
				startActivity(intent);
			}
			break;
		case R.id.footer_bar_mime_layout:
			// 个人中心
			intent.setClass(mCtx, MyCenterActivity.class);
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_filter_car_result);
		// fragmentManager, the views and requestParams must all exist before showTab(0), which
		// uses each of them, so readIntentParams runs before it.
		fragmentManager = getSupportFragmentManager();
		initViews();
		registerMessageReceiver();
		readIntentParams();
		showTab(0);
	}

	@Override
	protected void onDestroy() {
		// Pairs with registerMessageReceiver in onCreate.
		unregisterReceiver(messageReceiver);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		// Refreshes the unread badge from ChatHelper.loginCount each time the screen comes back to
		// the front.
		int loginCount = ChatHelper.loginCount;
		CommonUtils.setUnreadCount(themeTextView, loginCount);
		super.onResume();
	}
}
