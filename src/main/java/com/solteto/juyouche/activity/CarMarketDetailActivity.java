/*
 * Shows one market's details, taken from a MarketBean serialized into the launching Intent, above
 * an ad carousel and a paged list of that market's merchants. onCreate fills the header from the
 * bean and requests the first page. getData sends the market id and the current offset, and the
 * shared ApiCallback parses each reply, appends merchants to carBussList and refreshes the
 * adapter. Paging state lives in nextstart, totalrow and footIsShow: the callback sets footIsShow
 * when rows remain, and the scroll view's touch handler consumes it to fetch the next page.
 * Pull-to-refresh resets the offset and list before requesting again, and the carousel stops in
 * onPause and restarts in onResume.
 */
package com.solteto.juyouche.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.Constants;
import com.solteto.juyouche.R;
import com.solteto.juyouche.adapter.CarBussListAdapter;
import com.solteto.juyouche.bean.AdBean;
import com.solteto.juyouche.bean.CarBussBean;
import com.solteto.juyouche.bean.MarketBean;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.http.HttpManager;
import com.solteto.juyouche.http.ImageHelper;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.utils.JsonUtils;
import com.solteto.juyouche.widget.ListViewInScrollView;
import com.solteto.juyouche.widget.PicSwitchPoint;
import com.solteto.juyouche.widget.PicSwitchShowView;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 市场详情
 */
@SuppressLint("InlinedApi")
public class CarMarketDetailActivity extends BaseActivity implements View.OnClickListener,SwipeRefreshLayout.OnRefreshListener,AdapterView.OnItemClickListener,View.OnTouchListener{
	
	private ImageView backImg = null;
	private TextView titleTv = null;
	private ImageView phoneIv = null;
	
	private ScrollView scrollView = null;
	private SwipeRefreshLayout mRefreshLayout = null;
	private ListViewInScrollView mListView = null;
	// ad
	private RelativeLayout picSwitchLayout =  null;
	private PicSwitchShowView mSwitchShowView = null;
	private PicSwitchPoint mSwitchPoint = null;
	
	private ImageView marketImg = null;
	private TextView marketName = null;
	private TextView marketPhone = null;
	private TextView marketAddress = null;
	private TextView bussShopCount = null;
	
	private ImageView nullImg = null;
	/**
	 * Offset sent as "start" in the next request. Each successful reply replaces it with the
	 * server's "nextstart", and onRefresh resets it to 0.
	 */
	private int nextstart = 0;
	/**
	 * Total merchant count reported by the server. It is shown in the count label and compared
	 * with nextstart to decide whether more pages exist.
	 */
	private int totalrow = 0;
	/**
	 * True only while another page may exist and no page request is pending. onTouch clears it
	 * before calling getData, and the callbacks set it again.
	 */
	private boolean footIsShow = false;
	
	private MarketBean marketBean = null;
	private ImageHelper imgLoader = null;
	private HttpManager httpMager = null;
	
	private List<CarBussBean> carBussList = new ArrayList<CarBussBean>();
	private List<AdBean> adLists = new ArrayList<AdBean>();
	private CarBussListAdapter bussAdapter = null;
	
	/**
	 * Records whether the carousel loop is running, so onResume does not start a second loop.
	 */
	private boolean isPlaying = false;
	
	private ApiCallback listener = new ApiCallback() {
		
		@Override
		public void onSuccess(String result) {
			if(null != result){
				JSONObject json;
				try {
					json = new JSONObject(result);
					int retcode = json.optInt("retcode");
					// retcode 1 means success. 401 leads to showTokenOut, and any other value
					// shows the server's "retmsg" as a toast.
					if(retcode == 1){
						nextstart = json.optInt("nextstart");
						totalrow = json.optInt("totalrow");
						
						JSONArray ads = json.optJSONArray("adlist");
						// An absent or empty "adlist" leaves adLists as it was, so the carousel
						// keeps showing the last ads received.
						if(ads != null && ads.length()>0){
							adLists = JsonUtils.parseList(ads, AdBean.class);
						}
						if (adLists.size() > 0) {
							picSwitchLayout.setVisibility(View.VISIBLE);
							mSwitchPoint.setCount(adLists.size());
							mSwitchPoint.setFocus(0);
							mSwitchShowView.initData(mSwitchPoint, adLists, 0, 1);
							// The loop starts only when there are at least two ads. A single ad
							// stays static.
							if (adLists.size() > 1) {
								mSwitchShowView.playLoop();
								isPlaying = true;
							}
						} else {
							picSwitchLayout.setVisibility(View.GONE);
						}
						
						JSONArray array = json.optJSONArray("list");
						if(array != null && array.length()>0){
							List<CarBussBean> bussList = JsonUtils.parseList(array, CarBussBean.class);
							// Pages are appended rather than replaced, so the list grows with each
							// scroll-triggered request. onRefresh clears it first to start over.
							carBussList.addAll(bussList);
						}
						bussShopCount.setText("查看商家（"+totalrow+"个）");
						
						if(carBussList.size() > 0){
							if(bussAdapter == null){
								bussAdapter = new CarBussListAdapter(mCtx, carBussList, imgLoader);
								mListView.setAdapter(bussAdapter);
							}else{
								bussAdapter.setData(carBussList);
							}
							// Example: if totalrow is 25 and the reply sets nextstart to 20, rows
							// remain and footIsShow becomes true. Once nextstart reaches 25 it
							// stays false, and scrolling requests nothing more.
							if(totalrow > nextstart){
								footIsShow = true;
							}else{
								footIsShow = false;
							}
							mListView.setVisibility(View.VISIBLE);
							nullImg.setVisibility(View.GONE);
						}else{
							mListView.setVisibility(View.GONE);
							nullImg.setVisibility(View.VISIBLE);
							nullImg.setImageResource(R.drawable.moren_zanwushuoju);
						}
						mRefreshLayout.setRefreshing(false);
					}else if(retcode == 401){
						showTokenOut();
					}else{
						String retmsg = json.optString("retmsg");
						CommonUtils.showToast(mCtx, retmsg);
					}
				} catch (Exception e) {
					// Parse errors are printed and swallowed. dismissProgress below still runs.
					e.printStackTrace();
				}
			}
			dismissProgress();
		}
		
		@Override
		public void onFailure(String resutl) {
			CommonUtils.showToast(mCtx, getString(R.string.request_false_msg));
			// The flag comes back only if a page is already shown and rows remain, so the user can
			// retry by scrolling again.
			footIsShow = carBussList.size() > 0 && totalrow > nextstart;
			mRefreshLayout.setRefreshing(false);
			dismissProgress();
		}
		
		@Override
		public void onNetworkError() {
			// The list is hidden in favour of the no-network image, even when earlier pages were
			// loaded.
			mListView.setVisibility(View.GONE);
			nullImg.setVisibility(View.VISIBLE);
			nullImg.setImageResource(R.drawable.moren_wangluobugeili);
			mRefreshLayout.setRefreshing(false);
			dismissProgress();
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_carmarket_details);
		
		imgLoader = ImageHelper.configure(R.drawable.moren_liebiao_touxiang);
		httpMager = HttpManager.getInstance(mCtx);
		
		// The bean is required: initData and every click handler read it without a null check.
		marketBean = (MarketBean)getIntent().getSerializableExtra("marketBean");
		
		initViews();
		
		// The progress indicator shown here is dismissed by whichever callback answers the first
		// request.
		showProgress();
		initData();
	}

	private void initViews() {
		backImg = (ImageView)findViewById(R.id.public_title_back);
		backImg.setVisibility(View.VISIBLE);
		backImg.setOnClickListener(this);
		
		titleTv = (TextView)findViewById(R.id.public_title_name);
		
		phoneIv = (ImageView)findViewById(R.id.public_title_phone_iv);
		phoneIv.setVisibility(View.VISIBLE);
		phoneIv.setOnClickListener(this);
		
		scrollView = (ScrollView)findViewById(R.id.market_details_scrollview);
		scrollView.setOnTouchListener(this);
		
		mRefreshLayout = (SwipeRefreshLayout)findViewById(R.id.market_details_swipe_container);
		mRefreshLayout.setOnRefreshListener(this);
		mRefreshLayout.setColorScheme(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
		mListView = (ListViewInScrollView)findViewById(R.id.market_details_list);
		mListView.setOnItemClickListener(this);
		
		nullImg = (ImageView)findViewById(R.id.data_null_img);
		
		// ad
		picSwitchLayout = (RelativeLayout)findViewById(R.id.market_details_ad_promotion_layout);
		mSwitchShowView = (PicSwitchShowView)findViewById(R.id.market_details_ad_show_view);
		mSwitchPoint = (PicSwitchPoint)findViewById(R.id.market_details_ad_point);
		
		marketImg = (ImageView)findViewById(R.id.market_details_img_iv);
		marketName = (TextView)findViewById(R.id.market_details_name_tv);
		marketPhone = (TextView)findViewById(R.id.market_details_phone_tv);
		findViewById(R.id.market_details_desc_tv).setOnClickListener(this);
		marketAddress = (TextView)findViewById(R.id.market_details_address_tv);
		bussShopCount = (TextView)findViewById(R.id.market_details_buss_num_tv);
		
		findViewById(R.id.public_bom_tab_main_layout).setOnClickListener(this);
		findViewById(R.id.public_bom_tab_person_center_layout).setOnClickListener(this);
		
		// 让广告区域获取焦点
		picSwitchLayout.setFocusable(true);
		picSwitchLayout.setFocusableInTouchMode(true);
		picSwitchLayout.requestFocus();
	}
	
	@Override
	protected void onPause() {
		// Stopping the loop while the screen is hidden means onResume may restart it, guarded by
		// isPlaying.
		mSwitchShowView.stopPlay();
		isPlaying = false;
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Restarts only when the loop is not running and there are at least two ads, which matches
		// the condition used when ads arrive.
		if(!isPlaying && adLists.size() > 1){
			mSwitchShowView.playLoop();
			isPlaying = true;
		}
		super.onResume();
	}

	private void initData(){
		// The header comes from the passed bean alone. Only the merchant list and ads are fetched,
		// starting at offset 0.
		titleTv.setText(marketBean.getName());
		imgLoader.display(marketImg, marketBean.getLogo());
		marketName.setText(marketBean.getName());
		marketPhone.setText(marketBean.getPhone());
		marketAddress.setText("地址 : "+marketBean.getAddress());
		getData();
	}
	
	private void getData(){
		RequestParams params = new RequestParams();
		params.put("marketid", marketBean.getId());
		params.put("start", nextstart);
		// Every response goes through the one shared listener. The first load, refreshes and next
		// pages therefore all take the same parsing path.
		httpMager.get(mCtx, Constants.GETMERCHANTLIST_URL, params, listener);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Opens the web page for this market, passing type 0 with its id, logo and name.
		case R.id.market_details_desc_tv:
			intent.setClass(mCtx, CarWebActivity.class);
			intent.putExtra("type", 0);
			intent.putExtra("id", marketBean.getId());
			intent.putExtra("img", marketBean.getLogo());
			intent.putExtra("title", marketBean.getName());
			startActivity(intent);
			break;
		case R.id.public_bom_tab_main_layout:
			intent.setClass(mCtx, MainActivity.class);
			startActivity(intent);
			break;
			
		case R.id.public_bom_tab_person_center_layout:
			// The person-centre tab opens MyCenterActivity only when the "app_login" preference is
			// true, and LoginActivity otherwise.
			if (myShare.getBoolean("app_login",false)) {
				intent.setClass(mCtx, MyCenterActivity.class);
				startActivity(intent);
			}else{
				intent.setClass(mCtx, LoginActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.public_title_back:
			finish();
			break;
		case R.id.public_title_phone_iv:
			String phone = marketBean.getPhone();
			// Only an empty string shows the toast. Any other value opens the dialer with the
			// number filled in, and ACTION_DIAL does not place the call itself.
			if ("".equals(phone)) {
				CommonUtils.showToast(mCtx, "联系方式为空");
			}else{
				intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+phone));
				startActivity(intent);
			}
			
			break;
		default:
			break;
		}
	}

	@Override
	public void onRefresh() {
		// Resetting the offset and clearing the list make the next reply repopulate from the first
		// page.
		nextstart = 0;
		carBussList.clear();
		getData();
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int pos, long id) {
		// The position indexes carBussList directly, so the list and the adapter's data must stay
		// in the same order.
		if(carBussList.size() > 0){
			CarBussBean carBussBean = carBussList.get(pos);
			intent.setClass(mCtx, CarBussDetailActivity.class);
			intent.putExtra("carBussBean", carBussBean);
			startActivity(intent);
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
        case MotionEvent.ACTION_MOVE:
            // Bottom reached: the content height is at most the visible height plus the scroll
            // offset. footIsShow is cleared before the request so that the same page is requested
            // only once; the response sets it again.
            if((footIsShow) && (scrollView.getChildAt(0).getMeasuredHeight() <= v.getHeight() + v.getScrollY())){ // 底部了
            	footIsShow = false;
            	getData();
			}
            break;
        default:
            break;
		}
		// Returning false leaves the event unconsumed, so the ScrollView still scrolls normally
		// while the bottom check runs.
		return false;
	}
}
