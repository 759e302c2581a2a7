/*
 * Lists purchase requests that match either a keyword or the filter values passed in by
 * QiuGouFilterActivity, loading them through HttpManager. onCreate reads the launch bundle into
 * fields and then calls requestData. requestData turns those fields into query parameters for
 * Constants.DEMANDLIST_URL, and FilterResultCallback receives the response. Pull-to-refresh resets
 * pageStart to 0 before requesting, while the load-more gesture requests with the current
 * pageStart. The bottom navigation bar and the unread-count receiver follow the same pattern as
 * the filter screen.
 */
package com.solteto.juyouche.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.Constants;
import com.solteto.juyouche.R;
import com.solteto.juyouche.adapter.GoodsAdapter;
import com.solteto.juyouche.bean.QiuGouBean;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.http.ChatHelper;
import com.solteto.juyouche.http.HttpManager;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.widget.MySwipeRefreshLayout;
import com.solteto.juyouche.widget.MySwipeRefreshLayout.OnLoadListener;

import java.util.ArrayList;
import java.util.List;

/** 求购信息的筛选结果显示
 */
public class QiuGouFilterResultActivity extends BaseActivity implements OnRefreshListener, OnClickListener, OnLoadListener {

	private TextView titleView = null;
	TextView unreadCountView = null;
	
	private FilterResultMessageReceiver resultReceiver = null;
	
	MySwipeRefreshLayout refreshLayout = null;
	ListView resultList = null;
	ImageView backImage = null;
	
	private HttpManager httpClient = null;
	
	/**
	 * This offset is sent as "start" with each request. Within this class only onRefresh writes
	 * it, resetting it to 0.
	 */
	int pageStart = 0;
	int pageCount = 0;
	
	/**
	 * Raised by onRefresh before it requests page 0; this class never clears it.
	 */
	boolean isRefreshing = false;
	/**
	 * Set by FilterResultCallback: true while more rows than nextstart remain.
	 */
	boolean loadFinished = false;
	
	private boolean isKeywordSearch = false; // 是否使用关键词搜索，如果不是则为筛选器搜索
	private String searchKey = ""; // 搜索关键词
	
	/**
	 * The id fields default to 0 and provinceIds to empty, and requestData treats those values as
	 * no filter.
	 */
	private int brandId = 0;
    private int categoryId = 0;
    private int modelId = 0;
    private String provinceIds = "";
    private int colorId = 0;
    private String maxPrice = "";
    private String minPrice = "";
    
    List<QiuGouBean> results = new ArrayList<QiuGouBean>();
    GoodsAdapter resultAdapter = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qiugou_filter_result);
		
		httpClient = HttpManager.getInstance(mCtx);
		
		Bundle b = this.getIntent().getExtras();
		// onlyKey picks the mode. When true, only searchkey is read; when false, the brand,
		// category, model, colour, province and price extras are read under the keys
		// QiuGouFilterActivity writes.
		isKeywordSearch = b.getBoolean("onlyKey", false);
		if (isKeywordSearch) {
			searchKey = b.getString("searchkey");
		} else {
			brandId = b.getInt("brand_code", 0);
			categoryId = b.getInt("category_code", 0);
			modelId = b.getInt("model_code", 0);
			colorId = b.getInt("color_id", 0);
			provinceIds = b.getString("province_ids");
			minPrice = b.getString("min_price");
			maxPrice = b.getString("max_price");
		}
		
		initViews();
		registerMessageReceiver();
		// The first page is requested at once, with pageStart still 0.
		showProgress();
		requestData();
	}
	
	@Override
	protected void onResume() {
		int messageCount = ChatHelper.loginCount;
		CommonUtils.setUnreadCount(unreadCountView, messageCount);
		super.onResume();
	}
	
	// 注册消息
	private void registerMessageReceiver() {
		resultReceiver = new FilterResultMessageReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.chat.message.count");
		registerReceiver(resultReceiver, filter);
	}
	
	private void initViews() {
		findViewById(R.id.ssdk_back_image).setOnClickListener(this);
		titleView = (TextView)findViewById(R.id.ssdk_title_textview);
		titleView.setText("筛选结果");
		
		refreshLayout = (MySwipeRefreshLayout)findViewById(R.id.qiugou_filter_result_refresh);
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setOnLoadListener(this);
		refreshLayout.setColorScheme(android.R.color.holo_blue_bright, 
	            android.R.color.holo_green_light, 
	            android.R.color.holo_orange_light, 
	            android.R.color.holo_red_light);
		resultList = (ListView)findViewById(R.id.qiugou_filter_result_list);
		
		backImage = (ImageView)findViewById(R.id.ssdk_all_back_image);
		
		unreadCountView = (TextView)findViewById(R.id.main_message_text);
		findViewById(R.id.main_home_layout).setOnClickListener(this);
		findViewById(R.id.main_message_layout).setOnClickListener(this);
		findViewById(R.id.main_my_layout).setOnClickListener(this);
	}

	@Override
	public void onRefresh() {
		// The flag is set before the request goes out, and paging restarts from the first row.
		isRefreshing = true;
		pageStart = 0;
        requestData();
	}
	
	// 打电话、聊天
	Handler handler = new FilterResultHandler(this);

	@Override
	public void onShowTop(boolean isTop) {
		
	}

	@Override
	public void onLoad() {
        // Load-more reuses requestData with whatever pageStart currently holds and leaves
        // isRefreshing unchanged.
        requestData();
	}
	
	private void requestData() {
        RequestParams p = new RequestParams();
        p.put("start", pageStart);
        
        // Example: in filter mode with brand 12, nothing else chosen, minPrice "0" and maxPrice
        // "不限", the request sends only start, brandid=12 and minprice=0.
        if (isKeywordSearch) {
            p.put("searchkey", searchKey);
        } else {
            if (brandId != 0) {
                p.put("brandid", brandId);
            }
            if (categoryId != 0) {
                p.put("categoryid", categoryId);
            }
            
            if (modelId != 0) {
            	p.put("modelid", modelId);
            }
            
            if (!"".equals(provinceIds)) {
            	p.put("provinces", provinceIds);
            }
            
            if (colorId != 0) {
                p.put("color", colorId);
            }
            
            // minprice is always sent in filter mode, while maxprice is dropped when it is the
            // no-limit label "不限".
            p.put("minprice", minPrice);
            if (!"不限".equals(maxPrice)) {
            	p.put("maxprice", maxPrice);
            }
        }
        
        // requestListener is a field initialized at construction, so it is already set when
        // onCreate makes the first call.
        httpClient.get(mCtx, Constants.DEMANDLIST_URL, p, requestListener);
    }
	
	// 筛选结果请求回调
	private ApiCallback requestListener = new FilterResultCallback(this);
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ssdk_back_image:
				finish();
				break;
				
			case R.id.main_home_layout:
				intent.setClass(mCtx, MainActivity.class);
				startActivity(intent);
				break;
			case R.id.main_message_layout:
				if (myShare.getBoolean("app_login", false)) {
					intent.setClass(mCtx, ChatMainActivity.class);
					startActivity(intent);
				} else {
					intent.setClass(mCtx, LoginActivity.class);
					startActivity(intent);
				}
				break;
			case R.id.main_my_layout:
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
    protected void onDestroy() {
    	// Balances the registerReceiver call made in onCreate.
    	unregisterReceiver(resultReceiver);
    	super.onDestroy();
    }
}
