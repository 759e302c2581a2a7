/*
 * Shows a paged list of car markets for one province and city, fetched from the server and
 * appended page by page. onCreate builds the views and registers a receiver for chat-count
 * broadcasts. loadLocation then picks the codes from shared preferences and calls loadMarkets. The
 * activity is its own ApiCallback, so every response lands in onSuccess, onNetworkError or
 * onFailure. nextStart is the paging cursor shared by first load, refresh, load-more and city
 * change, and isRefreshing tells onSuccess to replace rows instead of appending. When launched
 * with isRegister true, the filter layout is hidden and tapping a market returns it to the caller
 * as a result instead of opening its details.
 */
package com.solteto.juyouche.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.Constants;
import com.solteto.juyouche.R;
import com.solteto.juyouche.adapter.MarketAdapter;
import com.solteto.juyouche.bean.MarketBean;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.http.ChatHelper;
import com.solteto.juyouche.http.HttpManager;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.utils.JsonUtils;
import com.solteto.juyouche.widget.MyListView;
import com.solteto.juyouche.widget.MyListView.IOnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("InlinedApi")
public class CarMarketActivity extends BaseActivity implements
		OnRefreshListener, OnClickListener, OnItemClickListener,ApiCallback,IOnLoadMoreListener{
	/**
	 * Registered in onCreate and unregistered in onDestroy, so the two calls must stay paired.
	 */
	private CarMarketMessageReceiver messageReceiver ;
	private ImageView backView = null;
	private TextView titleView = null;
	private TextView cityView = null;
	private View filterLayout = null;
	private ImageView emptyImage = null;
	
	/**
	 * Read once from the "isRegister" intent extra. It decides the filter layout's visibility,
	 * whether the home and my-center tabs get listeners, and what a row tap does.
	 */
	private boolean isRegister = false;
	
	/**
	 * Set only by onRefresh and cleared at the end of onSuccess. While it is true, onSuccess
	 * empties markets before adding the page, and onItemClick ignores taps.
	 */
	private boolean isRefreshing = false;
	/**
	 * Sent as "start". It is reset to 0 for a new city or a refresh and otherwise replaced by
	 * "nextstart" from each successful response; onLoadMore sends it unchanged.
	 */
	private int nextStart = 0;
	/**
	 * Compared with nextStart to set hasMore. For example, totalrow 25 with nextstart 20 gives
	 * true, while nextstart 25 gives false.
	 */
	private int totalRow = 0;
	private boolean hasMore = false;
	
	/**
	 * -1 means no preference was stored; it is sent to the server as is.
	 */
	private int provinceCode = -1;
	private int cityCode = -1;
	private String cityName = "";
	
	private List<MarketBean> markets = null;
	
	private HttpManager httpClient = null;
	
	private SwipeRefreshLayout refreshLayout = null;
	private MyListView listView = null;
	private MarketAdapter marketAdapter = null;
	
	/**
	 * Unread chat badge in the bottom tab bar, refreshed in onResume.
	 */
	TextView tipView = null;
	//注册消息接收器
	private void registerMessageReceiver() {
		messageReceiver = new CarMarketMessageReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.chat.message.count");
		registerReceiver(messageReceiver, filter);
	}
	
	private void initViews() {
		backView = (ImageView) findViewById(R.id.title_view_back);
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title_view_title);
		titleView.setText(getString(R.string.car_market));
		cityView = (TextView) findViewById(R.id.title_view_right);
		cityView.setVisibility(View.VISIBLE);
		cityView.setOnClickListener(this);
		
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.common_list_refresh_layout);
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setColorScheme(android.R.color.holo_blue_bright, 
                android.R.color.holo_green_light, 
                android.R.color.holo_orange_light, 
                android.R.color.holo_red_light);

		listView = (MyListView) findViewById(R.id.common_list_view);
		// Load-more requests from MyListView arrive in onLoadMore, which fetches the page at the
		// current nextStart.
		listView.setOnLoadMoreListener(this);
		listView.setOnItemClickListener(this);
		
		emptyImage = (ImageView) findViewById(R.id.common_empty_image);
		
		filterLayout=findViewById(R.id.car_market_filter_view);
		
		tipView = (TextView) findViewById(R.id.tab_bottom_my_tip);
		findViewById(R.id.tab_bottom_chat).setOnClickListener(this);
		
	}
		
	//加载筛选城市
    private void loadLocation() {
		markets = new ArrayList<MarketBean>();
		provinceCode = myShare.getInt("location_modify_province_code", -1);
		if (provinceCode == -1) {
			provinceCode = myShare.getInt("location_province_code", -1);
		}
		cityCode = myShare.getInt("location_modify_city_code", -1);
		cityName = myShare.getString("location_modify_city", "");
		if (cityCode == -1) {
			cityCode = myShare.getInt("location_city_code", -1);
			cityName = myShare.getString("location_city", "");
		}
		cityView.setText(cityName);
	
		if(isRegister){
			filterLayout.setVisibility(View.GONE);
		}else{
			filterLayout.setVisibility(View.VISIBLE);
			findViewById(R.id.tab_bottom_home).setOnClickListener(this);
			findViewById(R.id.tab_bottom_my_center).setOnClickListener(this);
		}
		
		nextStart = 0;
		markets.clear();
		loadMarkets();
	
	}
	
	

	//加载车市列表
	private void loadMarkets() {
		RequestParams params = new RequestParams();
		params.put("provinceid", provinceCode);
		params.put("cityid", cityCode);
		params.put("start", nextStart);
		httpClient.get(mCtx, Constants.GETMARKET_LIST_URL, params, this);
	}

	@Override
	public void onNetworkError() {
		listView.setVisibility(View.GONE);
		refreshLayout.setRefreshing(false);
		emptyImage.setVisibility(View.VISIBLE);
		emptyImage.setImageResource(R.drawable.common_load_error);
		dismissProgress();
	}

	@Override
	public void onSuccess(String ret) {
		if(!"".equals(ret)){
			try {
				JSONObject json = new JSONObject(ret);
				int retcode = json.optInt("retcode");
				if(retcode==1){
					nextStart = json.optInt("nextstart");
					totalRow = json.optInt("totalrow");
					JSONArray array = json.optJSONArray("list");
					// Clearing first makes a pull-to-refresh replace the content, because the page
					// below is always appended.
					if(isRefreshing){
						markets.clear();
					}
					if(array!=null&&array.length()>0){
						// The parsed page is appended, so load-more keeps the rows already shown.
						markets.addAll(JsonUtils.parseList(array, MarketBean.class));
						// The adapter is created on the first non-empty page; later pages pass the
						// same list back through setData.
						if(marketAdapter==null){
							marketAdapter = new MarketAdapter(mCtx, markets);
							listView.setAdapter(marketAdapter);
						}else{
							marketAdapter.setData(markets);
						}
						if(totalRow>nextStart){
							hasMore = true;
						}else{
							hasMore = false;
						}
						listView.onLoadMoreComplete(hasMore);
						emptyImage.setVisibility(View.GONE);
						listView.setVisibility(View.VISIBLE);
					}else{
						markets.clear();
						emptyImage.setVisibility(View.VISIBLE);
						emptyImage.setImageResource(R.drawable.common_empty);
						listView.setVisibility(View.GONE);
					}
				}else if(retcode==401){
					showTokenOut();
				}else{
					String retmsg = json.optString("retmsg");
					CommonUtils.showToast(mCtx, retmsg);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Runs on every path, including an empty reply or a parse failure.
		isRefreshing = false;
		refreshLayout.setRefreshing(false);
		dismissProgress();
	}
	
	

	@Override
	public void onFailure(String msg) {
		CommonUtils.showToast(mCtx, getString(R.string.common_load_failed));
		refreshLayout.setRefreshing(false);
		listView.setVisibility(View.GONE);
		dismissProgress();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 100 is the request code used when the city view opens CityFilterNewActivity in onClick.
		switch(requestCode){
			case 100:
				if(resultCode==RESULT_OK){
					// If "curr_city" is true, the located codes are used. Either way the choice is
					// saved as the "modify" values, so loadLocation picks it up next time.
					boolean curr = data.getBooleanExtra("curr_city", false);
					if(curr){
						provinceCode = myShare.getInt("location_province_code", -1);
						cityCode = myShare.getInt("location_city_code", -1);
					}else{
						provinceCode = data.getIntExtra("provs_code", -1);
						cityCode = data.getIntExtra("city_code", -1);
					}
					myShare.put("location_modify_province_code", provinceCode);
					myShare.put("location_modify_city_code", cityCode);
					cityName = data.getStringExtra("city_name");
					myShare.put("location_modify_city", cityName);
					cityView.setText(cityName);
					myShare.put("location_modify_province", data.getStringExtra("provs_name"));
					// A new city restarts paging from the first page with no rows.
					nextStart = 0;
					markets.clear();
					loadMarkets();
				}
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_view_back:
			finish();
			break;
		case R.id.title_view_right:
			startActivityForResult(new Intent(mCtx, CityFilterNewActivity.class),100);
			break;
		case R.id.tab_bottom_home:
			// intent is an inherited field, reused and retargeted by each navigation here.
			intent.setClass(mCtx, MainActivity.class);
			startActivity(intent);
			break;
		case R.id.tab_bottom_chat:
			// The "app_login" preference decides between the chat screen and the login screen.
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
		setContentView(R.layout.common_misc_layout);
		// The client must exist before loadLocation, which fires the first request.
		httpClient = HttpManager.getInstance(mCtx);
		isRegister = getIntent().getBooleanExtra("isRegister", false);
		initViews();
		registerMessageReceiver();
		showProgress();
		// Must follow initViews, because loadLocation writes to cityView and filterLayout.
		loadLocation();
	}
	
	@Override
	protected void onDestroy() {
		unregisterReceiver(messageReceiver);
		super.onDestroy();
	}
	

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		// This list has no header, so position indexes markets directly.
		if (!isRefreshing && markets != null
				&& markets.size() > 0) {
			if(isRegister){
				MarketBean market=markets.get(position);
				// In register mode the launching intent is reused as result data carrying the
				// chosen bean under "market".
				Intent intent=getIntent();
				intent.putExtra("market",market );
				setResult(RESULT_OK,intent);
				finish();
			}else{
				intent.setClass(mCtx, CarMarketDetailsNewActivity.class);
				intent.putExtra("marketBean", markets.get(position));
				startActivity(intent);
			}
		}
	}

	@Override
	public void onLoadMore() {
		loadMarkets();
		
	}

	@Override
	public void onRefresh() {
		isRefreshing = true;
		nextStart = 0;
		loadMarkets();
	}
	

	@Override
	protected void onResume() {
		// ChatHelper.loginCount is read on every resume so the badge stays current after returning
		// from other screens.
		int unread = ChatHelper.loginCount;
		CommonUtils.setUnreadCount(tipView,unread);
		super.onResume();
	}

	@Override
	public void onShowTop(boolean show) {
		
	}

}
