/*
 * Shows a paged news list fetched from GETPRESSLIST_URL by row offset, with a bottom tab bar whose
 * chat and personal-center entries require login. Pull-to-refresh sets isRefresh and requests
 * offset 0, while load-more requests nextStart only when hasMore is true. Each request gets a new
 * NewsCenterCallback bound to this activity. Besides their initial values, nothing in this class
 * assigns nextStart, totalRow, hasMore, newsList or adapter. An unread-count receiver lives from
 * onCreate to onDestroy, and onResume refreshes the badge from ChatHelper.loginCount.
 */
package com.solteto.juyouche.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.Constants;
import com.solteto.juyouche.R;
import com.solteto.juyouche.adapter.AdAdapter;
import com.solteto.juyouche.bean.AdBean;
import com.solteto.juyouche.http.ChatHelper;
import com.solteto.juyouche.http.HttpManager;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯中心：下拉刷新，上拉加载更多
 */
public class NewsCenterActivity extends BaseActivity implements View.OnClickListener,
		SwipeRefreshLayout.OnRefreshListener, MyListView.IOnLoadMoreListener, AdapterView.OnItemClickListener {

	SwipeRefreshLayout refreshLayout = null;
	MyListView listView = null;
	ImageView emptyImage = null;
	TextView unreadCountView = null;
	List<AdBean> newsList = new ArrayList<AdBean>();
	AdAdapter adapter = null;
	/**
	 * Offset of the next page; only read here, where it is passed to loadNews by onLoadMore.
	 */
	int nextStart = 0;
	int totalRow = 0;
	/**
	 * Starts true, so the first load from onCreate counts as a full reload like a pull-to-refresh.
	 */
	boolean isRefresh = true;
	/**
	 * Starts false, so no load-more request is sent until it is set outside this class.
	 */
	boolean hasMore = false;
	private NewsCenterMessageReceiver messageReceiver = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_center);

		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.news_center_swipe_container);
		refreshLayout.setOnRefreshListener(this);
		listView = (MyListView) findViewById(R.id.news_center_list);
		listView.setOnLoadMoreListener(this);
		listView.setOnItemClickListener(this);
		emptyImage = (ImageView) findViewById(R.id.news_center_data_null_img);
		unreadCountView = (TextView) findViewById(R.id.public_bom_tab_chat_count_tv);
		findViewById(R.id.public_bom_tab_main_layout).setOnClickListener(this);
		findViewById(R.id.public_bom_tab_chat_layout).setOnClickListener(this);
		findViewById(R.id.public_bom_tab_person_center_layout).setOnClickListener(this);

		messageReceiver = new NewsCenterMessageReceiver(this);
		// Paired with unregisterReceiver in onDestroy, so the badge receiver is active for the
		// whole life of this screen.
		registerReceiver(messageReceiver, new IntentFilter("android.chat.message.count"));
		showProgress();
		loadNews(0);
	}

	/**
	 * start is the row offset the server pages from, and 0 means the first page; every call builds
	 * a fresh callback holding this activity.
	 */
	private void loadNews(int start) {
		RequestParams params = new RequestParams();
		params.put("start", start);
		HttpManager.getInstance(mCtx).get(mCtx, Constants.GETPRESSLIST_URL, params, new NewsCenterCallback(this));
	}

	@Override
	public void onRefresh() {
		isRefresh = true;
		loadNews(0);
	}

	@Override
	public void onLoadMore() {
		// Without this guard, reaching the list end after the last page would request nextStart
		// again.
		if (hasMore) {
			loadNews(nextStart);
		}
	}

	@Override
	public void onShowTop(boolean isShowTop) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 最后一行是加载更多
		if (position < newsList.size()) {
			// Reuses the base activity's shared intent; the fixed type 5, the item's id and its
			// title are what CarWebActivity receives.
			intent.setClass(mCtx, CarWebActivity.class);
			intent.putExtra("type", 5);
			intent.putExtra("id", newsList.get(position).getId());
			intent.putExtra("title", newsList.get(position).getTitle());
			startActivity(intent);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.public_bom_tab_main_layout:
			intent.setClass(mCtx, MainActivity.class);
			startActivity(intent);
			break;
		case R.id.public_bom_tab_chat_layout:
			// The APP_LOGIN flag in shared preferences chooses the screen; false or absent sends
			// the user to LoginActivity instead.
			intent.setClass(mCtx, myShare.getBoolean(Constants.APP_LOGIN, false) ? ChatMainActivity.class
					: LoginActivity.class);
			startActivity(intent);
			break;
		case R.id.public_bom_tab_person_center_layout:
			intent.setClass(mCtx, myShare.getBoolean(Constants.APP_LOGIN, false) ? MyCenterActivity.class
					: LoginActivity.class);
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-reads the static ChatHelper.loginCount on every resume, so the badge is current even
		// if no broadcast arrived while another screen was in front.
		CommonUtils.setUnreadCount(unreadCountView, ChatHelper.loginCount);
	}

	@Override
	protected void onDestroy() {
		// Must match the registration in onCreate; a receiver left registered after destroy keeps
		// a reference to this activity.
		unregisterReceiver(messageReceiver);
		super.onDestroy();
	}
}
