/*
 * Fragment showing a paged, pull-to-refresh car list. It inflates the layout, wires refresh,
 * load-more and item-click listeners, then requests the first page through HttpManager, and
 * CarListCallback2 writes the results back into the package-visible fields. The start request
 * parameter drives paging: refresh sets it to 0 and load-more sets it to nextStart. Context,
 * request parameters, handler and url come from the four-argument constructor, and a null context
 * is replaced by the hosting activity.
 */
package com.solteto.juyouche.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;

import com.loopj.android.http.RequestParams;
import com.solteto.juyouche.Constants;
import com.solteto.juyouche.R;
import com.solteto.juyouche.adapter.CarListAdapter2;
import com.solteto.juyouche.bean.CarListBean;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.http.HttpManager;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.widget.MyListView;
import com.solteto.juyouche.widget.MyListView.IOnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/** 车辆列表
 * @title CarListFragment.java
 */
@SuppressLint("ValidFragment")
public class CarListFragment extends Fragment implements OnRefreshListener,
		OnItemClickListener, IOnLoadMoreListener {
	/**
	 * The same RequestParams object passed in; onRefresh and onLoadMore change its start value in
	 * place.
	 */
	private RequestParams requestParams = null;
	private HttpManager dataManager = null;
	/** 车辆列表数据 */
	List<CarListBean> carList = new ArrayList<CarListBean>();
	CarListAdapter2 carAdapter = null;
	/** 刷新标记 */
	boolean refreshing = false;
	/** 分页用 */
	int nextStart = 0;
	/** 分页用 */
	int totalRow = 0;
	/** 分页用 */
	boolean hasMore = false;
	Handler handler = null;
	private View rootView = null;
	ImageView emptyImage = null;
	SwipeRefreshLayout refreshLayout = null;
	MyListView listView = null;
	Context context;

	public CarListFragment(Context context, RequestParams requestParams,
			Handler handler, String url) {
		super();
		this.context = context;
		this.requestParams = requestParams;
		this.handler = handler;
		this.url = url;
	}

	private ApiCallback callback = new CarListCallback2(this);
	private String url;

	public CarListFragment() {
		super();
	}

	private void initViews() {
		emptyImage = (ImageView) rootView.findViewById(R.id.no_car_data);
		refreshLayout = (SwipeRefreshLayout) rootView
				.findViewById(R.id.car_list_refresh_layout);
		// 设置刷新监听
		refreshLayout.setOnRefreshListener(this);
		// 设置进度条颜色
		refreshLayout.setColorScheme(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
		listView = (MyListView) rootView.findViewById(R.id.car_list);
		listView.setOnLoadMoreListener(this);
		// 条目点击
		listView.setOnItemClickListener(this);
	}

	private void loadData() {
		CommonUtils.showLoading(context);
		// A null or empty url falls back to the default car-list endpoint.
		if (url != null && url.length() > 0)
			dataManager.get(context, url, requestParams, callback);
		else
			dataManager.get(context, Constants.GETCARLIST_URL, requestParams,
					callback);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.car_list, container, false);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// With the no-argument constructor or a null context, the hosting activity is used
		// instead.
		if (context == null) {
			context = getActivity();
		}
		dataManager = HttpManager.getInstance(context);
		// Views must exist before loadData, because the callback writes to listView, refreshLayout
		// and emptyImage.
		initViews();
		loadData();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 刷新的过程中不允许点击
		if (!refreshing && carList != null && carList.size() > 0) {
			String carid = carList.get(position).getCarid();
			Intent intent = new Intent(context, CarDetailsActivity.class);
			intent.putExtra("carId", carid);
			intent.putExtra("filter", true);
			startActivity(intent);
		}
	}

	@Override
	public void onLoadMore() {
		// Does nothing once the last response reported no more rows.
		if (hasMore) {
			if (requestParams != null) {
				requestParams.put("start", nextStart + "");
			}
			loadData();
		}
	}

	@Override
	public void onRefresh() {
		refreshing = true;
		// Refresh restarts at offset 0, and because refreshing is true the callback clears the old
		// list first.
		nextStart = 0;
		if (requestParams != null) {
			requestParams.put("start", nextStart + "");
		}
		loadData();
	}

	@Override
	public void onShowTop(boolean showTop) {
	}

}
