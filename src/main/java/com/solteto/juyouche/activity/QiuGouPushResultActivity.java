/*
 * Shows a pull-to-refresh, load-more list of cars in one of two modes picked by the "mode" extra.
 * When mode equals the feedback menu id, loadData queries by the stored user id as merchant;
 * otherwise it queries by the demand id passed in. Each query sends startIndex as "start", and the
 * reply goes to PushResultCallback. Tapping a row opens CarDetailsActivity for that car, unless a
 * refresh is running or the list is empty.
 */
package com.solteto.juyouche.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.Constants;
import com.solteto.juyouche.R;
import com.solteto.juyouche.adapter.CarListAdapter2;
import com.solteto.juyouche.bean.CarListBean;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.http.HttpManager;
import com.solteto.juyouche.widget.MySwipeRefreshLayout;
import com.solteto.juyouche.widget.MySwipeRefreshLayout.OnLoadListener;

import java.util.ArrayList;
import java.util.List;

public class QiuGouPushResultActivity extends BaseActivity implements
		OnRefreshListener, OnClickListener, OnItemClickListener, OnLoadListener {
	private TextView titleView = null;
	
	MySwipeRefreshLayout swipeRefreshLayout = null;
	ListView listView = null;
	ImageView resultImage = null;
	TextView emptyTextView = null;
	
	//需求id
	private String demandId = "";
	
	private HttpManager httpClient = null;
	
	/**
	 * startIndex is sent as the "start" offset, and onRefresh resets it to 0.
	 */
	int startIndex = 0,pageCount = 0;//开始位置,页数
	//刷新状态
	boolean refreshing = false;
	//加载状态
	boolean loading = false;
	/**
	 * onItemClick reads this list by row position to get the car id.
	 */
	List<CarListBean> carList = new ArrayList<CarListBean>();
	//adapter
	CarListAdapter2 carAdapter = null;
	//模式(反馈或查看)
	int mode;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qiugou_push_result);
		httpClient = HttpManager.getInstance(mCtx);
		// The -1 default never matches a view id, so a missing extra falls into the view-pushes
		// mode.
		mode = getIntent().getIntExtra("mode", -1);
		demandId = getIntent().getStringExtra("id");
		initViews();
		
		// First load, after the views exist.
		showProgress();
		loadData();
	}
	
	private void initViews(){
		findViewById(R.id.page_top_back).setOnClickListener(this);
		titleView = (TextView)findViewById(R.id.page_top_title);
		if(mode == R.id.my_center_qiugou_feedback){
			titleView.setText("求购反馈");
		} else {
			titleView.setText("查看推送");
		}
		
		emptyTextView = (TextView)findViewById(R.id.activity_undertaker_order_empty);
		//设置下拉监听
		swipeRefreshLayout = (MySwipeRefreshLayout)findViewById(R.id.result_swiperefreshlayout);
		swipeRefreshLayout.setOnRefreshListener(this);
		swipeRefreshLayout.setOnLoadListener(this);
		//设置下拉颜色
		swipeRefreshLayout.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light, 
				android.R.color.holo_orange_light, android.R.color.holo_red_light);
		
		listView = (ListView)findViewById(R.id.result_list);
		listView.setOnItemClickListener(this);
		
		resultImage = (ImageView)findViewById(R.id.no_result);
	}
	
	/**
	 * Picks the endpoint and key parameter by mode. Both are GET requests sharing the same
	 * callback.
	 */
	private void loadData(){
		if(mode == R.id.my_center_qiugou_feedback){
			RequestParams p = new RequestParams();
			p.put("start", startIndex);
			//反馈相关
			p.put("merchantid", myShare.getString("user_id", ""));
			//get方式
			httpClient.get(mCtx, Constants.SELECTBUYLIST_URL, p, callback);
		} else {
			RequestParams param = new RequestParams();
			param.put("start", startIndex);
			param.put("id", demandId);
			httpClient.get(mCtx, Constants.GETDEMANDCARLIST_URL, param, callback);
		}
	}

	/**
	 * Sets refreshing before the request so item taps are ignored until it completes.
	 */
	@Override
	public void onRefresh() {
		//加载条目从0开始
		startIndex = 0;
		refreshing = true;
		loadData();
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.page_top_back:
			finish();
			break;
		}
	}

	/**
	 * Ignores taps during a refresh or when there are no cars, so a stale position is never used
	 * to index carList.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		//小于1个,不予许展开查询
		if(!refreshing && carList != null && carList.size() > 0){
			String carId = carList.get(position).getCarid();
			
			intent.setClass(mCtx, CarDetailsActivity.class);
			intent.putExtra("carId", carId);
			
			//过滤标记
			intent.putExtra("filter", true);
			
			startActivity(intent);
		}
	}

	/**
	 * Load-more reuses the current startIndex.
	 */
	@Override
	public void onLoad() {
		loadData();
	}
	

	@Override
	public void onShowTop(boolean bool) {
	}

	private ApiCallback callback = new PushResultCallback(this);
}
