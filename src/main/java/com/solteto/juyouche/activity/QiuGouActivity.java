/*
 * Lists purchase requests from DEMANDLIST_URL in pages by row offset, with a header entry to
 * publish a request, a filter entry and a bottom tab bar. Refresh sets isRefresh and requests
 * offset 0, and the layout's load callback requests nextStart. Each request gets a new
 * QiuGouListCallback bound to this activity, and row taps go to a QiuGouItemClickListener. Besides
 * their initial values, nothing in this class assigns nextStart, totalRow, qiuGouList or
 * qiuGouAdapter. An unread-count receiver lives from onCreate to onDestroy, and onResume refreshes
 * the badge from ChatHelper.loginCount.
 */
package com.solteto.juyouche.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.Constants;
import com.solteto.juyouche.R;
import com.solteto.juyouche.adapter.GoodsAdapter;
import com.solteto.juyouche.bean.QiuGouBean;
import com.solteto.juyouche.http.ChatHelper;
import com.solteto.juyouche.http.HttpManager;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.widget.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 求购信息：商家发布的求购，分页；可打电话、聊天，点击进入详情接单；筛选和发布求购入口
 */
public class QiuGouActivity extends BaseActivity implements View.OnClickListener,
		SwipeRefreshLayout.OnRefreshListener, MySwipeRefreshLayout.OnLoadListener {

	MySwipeRefreshLayout refreshLayout = null;
	ListView listView = null;
	ImageView tipImage = null;
	TextView msgCountView = null;
	List<QiuGouBean> qiuGouList = new ArrayList<QiuGouBean>();
	GoodsAdapter qiuGouAdapter = null;
	/**
	 * Built during field initialization on the main thread, so its messages run there; it is given
	 * this activity.
	 */
	Handler handler = new QiuGouHandler(this);
	int nextStart = 0;
	int totalRow = 0;
	/**
	 * Starts false, so the first request from onCreate goes out with isRefresh unset; only
	 * onRefresh sets it to true in this class.
	 */
	boolean isRefresh = false;
	boolean hasMore = false;
	private MessageCountReceiver4 messageReceiver = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qiugou);
		findViewById(R.id.title_back).setOnClickListener(this);
		((TextView) findViewById(R.id.title_name)).setText(getString(R.string.qiugou_title));
		TextView filterView = (TextView) findViewById(R.id.title_right_tv);
		filterView.setText(getString(R.string.qiugou_filter));
		filterView.setOnClickListener(this);
		findViewById(R.id.qiu_gou_head_tv).setOnClickListener(this);
		refreshLayout = (MySwipeRefreshLayout) findViewById(R.id.qiu_gou_swipe_container);
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setOnLoadListener(this);
		listView = (ListView) findViewById(R.id.qiu_gou_list);
		listView.setOnItemClickListener(new QiuGouItemClickListener(this));
		tipImage = (ImageView) findViewById(R.id.qiu_gou_data_null_img);
		msgCountView = (TextView) findViewById(R.id.public_bom_tab_chat_count_tv);
		findViewById(R.id.public_bom_tab_main_layout).setOnClickListener(this);
		findViewById(R.id.public_bom_tab_chat_layout).setOnClickListener(this);
		findViewById(R.id.public_bom_tab_person_center_layout).setOnClickListener(this);

		messageReceiver = new MessageCountReceiver4(this);
		// Paired with unregisterReceiver in onDestroy, so badge broadcasts are received for the
		// whole life of this screen.
		registerReceiver(messageReceiver, new IntentFilter("android.chat.message.count"));
		showProgress();
		loadData(0);
	}

	private void loadData(int start) {
		RequestParams params = new RequestParams();
		params.put("start", start);
		// The same endpoint the personal list calls with a merchantid; here only start is sent.
		HttpManager.getInstance(mCtx).get(mCtx, Constants.DEMANDLIST_URL, params, new QiuGouListCallback(this));
	}

	@Override
	public void onRefresh() {
		isRefresh = true;
		loadData(0);
	}

	@Override
	public void onLoad() {
		// Requests the next page at nextStart; this class adds no hasMore check before the call.
		loadData(nextStart);
	}

	@Override
	public void onShowTop(boolean isShow) {
	}

	@Override
	public void onClick(View view) {
		// Read once per click, so a login finished on another screen takes effect on the next tap
		// here.
		boolean isLogin = myShare.getBoolean(Constants.APP_LOGIN, false);
		switch (view.getId()) {
		case R.id.title_back:
			finish();
			break;
		case R.id.title_right_tv:
			// Filtering opens without a login check, unlike publishing, chat and the personal
			// center below.
			intent.setClass(mCtx, QiuGouFilterActivity.class);
			startActivity(intent);
			break;
		// 发布求购（需登录）
		case R.id.qiu_gou_head_tv:
			// When the APP_LOGIN flag is false or absent, LoginActivity opens instead of the
			// publish screen.
			intent.setClass(mCtx, isLogin ? QiuGouPublishActivity.class : LoginActivity.class);
			startActivity(intent);
			break;
		case R.id.public_bom_tab_main_layout:
			intent.setClass(mCtx, MainActivity.class);
			startActivity(intent);
			break;
		case R.id.public_bom_tab_chat_layout:
			intent.setClass(mCtx, isLogin ? ChatMainActivity.class : LoginActivity.class);
			startActivity(intent);
			break;
		case R.id.public_bom_tab_person_center_layout:
			intent.setClass(mCtx, isLogin ? MyCenterActivity.class : LoginActivity.class);
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-reads the static ChatHelper.loginCount on each resume, so the badge is current even
		// without a broadcast.
		CommonUtils.setUnreadCount(msgCountView, ChatHelper.loginCount);
	}

	@Override
	protected void onDestroy() {
		// Must match the registration in onCreate so the receiver does not outlive this activity.
		unregisterReceiver(messageReceiver);
		super.onDestroy();
	}
}
