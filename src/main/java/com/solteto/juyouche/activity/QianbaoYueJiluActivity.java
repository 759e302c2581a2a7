/*
 * Shows the user's balance records in pages requested from BALANCERECORD_URL by row offset.
 * Pull-to-refresh sets isRefresh and asks for offset 0, and load-more asks for nextStart only
 * while hasMore is true. Each request gets a fresh BalanceRecordCallback bound to this activity.
 * Besides their initial values, nothing in this class assigns nextStart, totalRow, hasMore,
 * records or adapter.
 */
package com.solteto.juyouche.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.Constants;
import com.solteto.juyouche.R;
import com.solteto.juyouche.adapter.TransactionRecordAdapter;
import com.solteto.juyouche.bean.YueJiluBean;
import com.solteto.juyouche.http.HttpManager;
import com.solteto.juyouche.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 余额记录：全部记录，下拉刷新，上拉加载更多
 */
public class QianbaoYueJiluActivity extends BaseActivity implements View.OnClickListener,
		SwipeRefreshLayout.OnRefreshListener, MyListView.IOnLoadMoreListener {

	SwipeRefreshLayout refreshLayout = null;
	MyListView recyclerView = null;
	ImageView emptyImage = null;
	List<YueJiluBean> records = new ArrayList<YueJiluBean>();
	TransactionRecordAdapter adapter = null;
	int nextStart = 0;
	int totalRow = 0;
	/**
	 * Starts true, so the first page requested from onCreate counts as a full reload.
	 */
	boolean isRefresh = true;
	boolean hasMore = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qianbao_yue_jilu);

		findViewById(R.id.title_back).setOnClickListener(this);
		((TextView) findViewById(R.id.title_name)).setText(R.string.yue_jilu_title);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.yuejilu_swipe_container);
		refreshLayout.setOnRefreshListener(this);
		recyclerView = (MyListView) findViewById(R.id.yuejilu_list);
		recyclerView.setOnLoadMoreListener(this);
		emptyImage = (ImageView) findViewById(R.id.yuejilu_data_null_img);

		showProgress();
		loadRecords(0);
	}

	/**
	 * start is the server row offset; 0 asks for the first page, as onCreate and onRefresh both
	 * do.
	 */
	private void loadRecords(int start) {
		RequestParams params = new RequestParams();
		params.put("start", start);
		HttpManager.getInstance(mCtx).get(mCtx, Constants.BALANCERECORD_URL, params, new BalanceRecordCallback(this));
	}

	@Override
	public void onRefresh() {
		isRefresh = true;
		loadRecords(0);
	}

	@Override
	public void onLoadMore() {
		// hasMore starts false, so no load-more request goes out until it is set outside this
		// class.
		if (hasMore) {
			loadRecords(nextStart);
		}
	}

	@Override
	public void onShowTop(boolean isShowTop) {
	}

	@Override
	public void onClick(View v) {
		// The title back button is the only view given this listener, so any click closes the
		// screen.
		finish();
	}
}
