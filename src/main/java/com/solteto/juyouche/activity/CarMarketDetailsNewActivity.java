/*
 * Shows one market from the MarketBean passed in the "marketBean" extra. The page has a call
 * button in the title bar, a list header with logo, name, phone and address, and a paged list of
 * the market's merchants. onCreate sets up the image loader and HTTP client, reads the bean,
 * builds views and registers the chat-count receiver. Then fillMarketInfo fills the header and
 * starts loadMerchants. Responses go to the anonymous merchantCallback: pageStart carries the
 * server cursor, loadingMore chooses append versus replace, and refreshing blocks row taps until a
 * response ends. Because the header is the list's first row, merchant rows are offset by one in
 * onItemClick.
 */
package com.solteto.juyouche.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.Constants;
import com.solteto.juyouche.R;
import com.solteto.juyouche.adapter.CarBussListAdapter;
import com.solteto.juyouche.bean.AdBean;
import com.solteto.juyouche.bean.CarBussBean;
import com.solteto.juyouche.bean.MarketBean;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.http.ChatHelper;
import com.solteto.juyouche.http.HttpManager;
import com.solteto.juyouche.http.ImageHelper;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.utils.JsonUtils;
import com.solteto.juyouche.widget.MySwipeRefreshLayout;
import com.solteto.juyouche.widget.MySwipeRefreshLayout.OnLoadListener;
import com.solteto.juyouche.widget.PicSwitchPoint;
import com.solteto.juyouche.widget.PicSwitchShowView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("InlinedApi")
public class CarMarketDetailsNewActivity extends BaseActivity implements OnRefreshListener,OnClickListener,OnItemClickListener, OnLoadListener{
	private MarketDetailsMessageReceiver messageReceiver ;
	private ImageView backView = null;
	private TextView titleView = null;
	private ImageView callView = null;
	
	/**
	 * Handles both pull-down (onRefresh) and pull-up (onLoad). It also shows the hint set by
	 * setNextText, and onRefreshComplete ends either gesture.
	 */
	MySwipeRefreshLayout refreshLayout = null;
	ListView listView = null;
	
	private View headerView = null;
	RelativeLayout bannerLayout = null;
	PicSwitchShowView bannerView = null;
	PicSwitchPoint bannerPoints = null;
	private ImageView logoView = null;
	private TextView nameView = null;
	private TextView phoneView = null;
	private TextView addressView = null;
	
	TextView infoView = null;
	LinearLayout bannerContainer = null;
	ImageView emptyImage = null;
	
	/**
	 * Sent as "start". It is 0 at first load and after onRefresh, and otherwise replaced by
	 * "nextstart" from each successful reply.
	 */
	int pageStart = 0;
	int pageSize = 0;
	
	/**
	 * Decides whether a response is appended; set by a pull-up load.
	 */
	boolean loadingMore = false;
	
	private MarketBean market = null;
	
	private ImageHelper imageLoader = null;
	private HttpManager httpClient = null;
	
	/**
	 * On a fresh page this field is pointed at a new parsed list, and a new adapter is built over
	 * it.
	 */
	List<CarBussBean> bussList = new ArrayList<CarBussBean>();
	List<AdBean> adList = new ArrayList<AdBean>();
	CarBussListAdapter bussAdapter = null;
	
	/**
	 * Keeps onResume from starting the banner loop twice; onPause resets it.
	 */
	boolean bannerPlaying = false;
	
	/**
	 * Unread chat badge in the bottom tab bar, updated in onResume.
	 */
	TextView footerView = null;
	
	/**
	 * True only between onRefresh and the end of the reply. onItemClick ignores taps while it is
	 * set.
	 */
	boolean refreshing = false;
	
	//注册消息接收器
	private void registerMessageReceiver() {
		messageReceiver = new MarketDetailsMessageReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.chat.message.count");
		registerReceiver(messageReceiver, filter);
	}
	
	private void initViews() {
		backView = (ImageView) findViewById(R.id.title_view_back);
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title_view_title);
		
		callView = (ImageView) findViewById(R.id.title_view_call);
		callView.setVisibility(View.VISIBLE);
		callView.setOnClickListener(this);
		
		refreshLayout = (MySwipeRefreshLayout) findViewById(R.id.car_market_details_refresh_layout);
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setOnLoadListener(this);
		refreshLayout.setColorScheme(android.R.color.holo_blue_bright, 
                android.R.color.holo_green_light, 
                android.R.color.holo_orange_light, 
                android.R.color.holo_red_light);
		listView = (ListView) findViewById(R.id.car_market_details_list);
		listView.setOnItemClickListener(this);
		
		// Inflated without a parent and added before the first setAdapter call, which older
		// ListView versions require for header views.
		headerView = LayoutInflater.from(mCtx).inflate(R.layout.home_list_header_layout, null);
		listView.addHeaderView(headerView);
		bannerLayout = (RelativeLayout) headerView.findViewById(R.id.car_bus_head_banner_layout);
		bannerView = (PicSwitchShowView) headerView.findViewById(R.id.car_bus_head_banners);
		bannerPoints = (PicSwitchPoint) headerView.findViewById(R.id.car_bus_head_points);
		logoView = (ImageView) headerView.findViewById(R.id.car_bus_head_logo);
		logoView.setOnClickListener(this);
		nameView = (TextView) headerView.findViewById(R.id.car_bus_head_name);
		phoneView = (TextView) headerView.findViewById(R.id.car_bus_head_phone);
		headerView.findViewById(R.id.car_bus_head_intro_layout).setOnClickListener(this);
		addressView = (TextView) headerView.findViewById(R.id.car_bus_head_address);
		infoView = (TextView) headerView.findViewById(R.id.car_bus_head_info);
		bannerContainer = (LinearLayout)headerView.findViewById(R.id.home_list_banner_container);
		// The empty image sits inside the header, so it shows even when the list has no merchant
		// rows.
		emptyImage = (ImageView) headerView.findViewById(R.id.common_empty_image);
		// imageLoader must already be configured, which onCreate does before calling initViews.
		listView.setAdapter(bussAdapter = new CarBussListAdapter(mCtx, bussList, imageLoader));
		
		findViewById(R.id.tab_bottom_home).setOnClickListener(this);
		findViewById(R.id.tab_bottom_my_center).setOnClickListener(this);
		this.footerView=(TextView) findViewById(R.id.tab_bottom_my_tip);
		findViewById(R.id.tab_bottom_chat).setOnClickListener(this);
	}

	/**
	 * Needs market to be non-null. An empty logo URL falls back to the default drawable, and
	 * "\r\n" pairs are stripped from the address before display. The method ends by showing
	 * progress and requesting the first page.
	 */
	private void fillMarketInfo(){
		titleView.setText("查看车市");
		String logo = market.getLogo();
		if (!"".equals(logo)) {
			imageLoader.display(logoView, logo);
		} else {
			logoView.setImageResource(R.drawable.market_details_default_logo);
		}
		nameView.setText(market.getName());
		phoneView.setText(market.getPhone());
		String address = market.getAddress().replace("\r\n", "");
		addressView.setText(address);
		showProgress();
		loadMerchants();

	}
	
	//查询车市商家列表
	private void loadMerchants(){
		RequestParams params=new RequestParams();
		params.put("marketid", market.getId());
		params.put("start", pageStart);
		httpClient.get(mCtx, Constants.GETMERCHANTLIST_URL, params, merchantCallback);
	}
	
	//商家列表请求回调
	private ApiCallback merchantCallback=new ApiCallback() {
		
		@Override
		public void onSuccess(String ret) {
			if(!"".equals(ret)){
				try {
					JSONObject json = new JSONObject(ret);
					int retcode = json.optInt("retcode");
					if (retcode == 1) {
						int totalRow = json.optInt("totalrow");
						pageStart = json.optInt("nextstart");
						JSONArray array = json.optJSONArray("list");
						// Appends only for a pull-up when rows already exist; anything else is
						// treated as a fresh first page. For example, with 10 rows shown, a second
						// page of 10 makes 20. With totalrow 25 the pull-up hint stays, and with
						// totalrow 20 the complete text is set.
						if (bussList.size()>0&& loadingMore) {
							loadingMore = false;
							List<CarBussBean> moreBusses = JsonUtils.parseList(array, CarBussBean.class);
							bussList.addAll(moreBusses);
							bussAdapter.setData(bussList);
							// The end of the data is judged by comparing with the row count, not
							// with the returned cursor.
							if (totalRow > bussList.size()) {
								refreshLayout
										.setNextText(Constants.REFRESH_DROP_UP_TO_LOAD);
							} else {
								refreshLayout
										.setNextText(Constants.REFRESH_LOADING_COMPLETE);
							}
						} else {
							bussList.clear();
							if (array != null && array.length() > 0) {
								// The field now points at a new list object, so a new adapter is
								// built and set for it instead of calling setData.
								bussList = JsonUtils.parseList(array, CarBussBean.class);
								bussAdapter = new CarBussListAdapter(mCtx,
										bussList, imageLoader);
								listView.setAdapter(bussAdapter);
								listView.setVisibility(View.VISIBLE);
								emptyImage.setVisibility(View.GONE);
								if (totalRow > bussList.size()) {
									refreshLayout
											.setNextText(Constants.REFRESH_DROP_UP_TO_LOAD);
								} else {
									refreshLayout
											.setNextText(Constants.REFRESH_LOADING_COMPLETE);
								}
							} else {
								// An empty first page leaves the adapter on the emptied list and
								// shows the empty image in the header.
								bussAdapter.setData(bussList);
								emptyImage.setVisibility(View.VISIBLE);
								emptyImage
										.setImageResource(R.drawable.common_empty);
							}
						}
					} else {
						String retmsg = json.optString("retmsg");
						CommonUtils.showToast(mCtx, retmsg);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			refreshing=false;
			refreshLayout.onRefreshComplete();
			dismissProgress();
		}
		
		@Override
		public void onNetworkError() {
			emptyImage.setVisibility(View.VISIBLE);
			emptyImage.setImageResource(R.drawable.common_load_error);
			refreshing=false;
			refreshLayout.onRefreshComplete();
			dismissProgress();
		}
		
		@Override
		public void onFailure(String msg) {
			CommonUtils.showToast(mCtx, getString(R.string.common_load_failed));
			refreshing=false;
			refreshLayout.onRefreshComplete();
			dismissProgress();
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_view_back:
			finish();
			break;
		case R.id.title_view_call:
			String phone = market.getPhone();
			// An empty phone only shows a toast. Otherwise ACTION_DIAL opens the dialer with the
			// number filled in and places no call.
			if("".equals(phone)){
				CommonUtils.showToast(mCtx, "联系方式为空");
			}else{
				intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
				startActivity(intent);
			}
			break;
		case R.id.car_bus_head_intro_layout:
			// Opens CarWebActivity with type 0 and the market's id, logo and name.
			String name = market.getName();
			String img = market.getLogo();
			intent.setClass(mCtx, CarWebActivity.class);
			intent.putExtra("type", 0);
			intent.putExtra("id", market.getId());
			intent.putExtra("img", img);
			intent.putExtra("title", name);
			startActivity(intent);
			break;
		case R.id.car_bus_head_logo:
			// Opens the logo full screen as a one-item image list at position 0, and only when a
			// logo URL exists.
			if (!"".equals(market.getLogo())) {
				ArrayList<String> paths = new ArrayList<String>();
				paths.add(market.getLogo());
				Intent intent1 = new Intent(mCtx,
						DragImageActivity.class);
				intent1.putStringArrayListExtra("imgUrls", paths);
				intent1.putExtra("pos", 0);
				intent1.putExtra("headImg", true);
				mCtx.startActivity(intent1);
			}
			break;
		case R.id.tab_bottom_home:
			intent.setClass(mCtx, MainActivity.class);
			startActivity(intent);
			break;
		case R.id.tab_bottom_chat:
			if (myShare.getBoolean("app_login", false)) {
				intent.setClass(mCtx, ChatMainActivity.class);
				startActivity(intent);
			} else {
				intent.setClass(mCtx, LoginActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.tab_bottom_my_center:
			if (myShare.getBoolean("app_login", false)) {
				intent.setClass(mCtx, MyCenterActivity.class);
				startActivity(intent);
			} else {
				intent.setClass(mCtx, LoginActivity.class);
				startActivity(intent);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.car_market_details_layout);
		imageLoader = ImageHelper.configure(R.drawable.market_details_default_logo);
		httpClient = HttpManager.getInstance(mCtx);
		market = (MarketBean) getIntent().getSerializableExtra("marketBean");
		initViews();
		registerMessageReceiver();
		fillMarketInfo();
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(messageReceiver);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 商家列表点击
		if (!refreshing && bussList != null && bussList.size() > 0&&position>0) {
			CarBussBean bean = bussList.get(position - 1);
			intent.setClass(mCtx, CarBussDetailNewActivity.class);
			intent.putExtra("carBussBean", bean);
			startActivity(intent);
		}
	}

	@Override
	public void onLoad() {
		// pageStart still holds the last "nextstart", so the next page is requested and appended.
		loadingMore = true;
		loadMerchants();
	}
	
	@Override
	protected void onPause() {
		// Stops the banner when the activity is paused and clears the flag so onResume can start
		// it again.
		bannerView.stopPlay();
		bannerPlaying = false;
		super.onPause();
	}
	
	@Override
	public void onRefresh() {
		// All three fields are reset before the request, so the reply replaces the rows from the
		// first page.
		pageStart = 0;
		loadingMore = false;
		refreshing = true;
		loadMerchants();
	}
	
	@Override
	protected void onResume() {
		// The loop starts only when there is more than one ad and it is not already running.
		if (!bannerPlaying && adList.size() > 1) {
			bannerView.playLoop();
			bannerPlaying = true;
		}
		// The unread count is read again on each resume.
		int unread = ChatHelper.loginCount;
		CommonUtils.setUnreadCount(footerView,unread);
		super.onResume();
	}

	@Override
	public void onShowTop(boolean show) {
		
	}

}
