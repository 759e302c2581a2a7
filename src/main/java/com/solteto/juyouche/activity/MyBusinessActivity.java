/*
 * Lists, page by page, the car sources the user submitted to purchase requests, and lets the user
 * chat with each request's merchant. loadData fetches each page with a start offset and hands it
 * to MyBusinessCallback. The first load and a pull-down refresh both start at 0, while load-more
 * sends nextStart. isRefresh stays false on the first load and is set true only by a refresh.
 */
package com.solteto.juyouche.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.Constants;
import com.solteto.juyouche.R;
import com.solteto.juyouche.adapter.MyBusinessListener;
import com.solteto.juyouche.adapter.SubmitListAdapter;
import com.solteto.juyouche.bean.QiuGouSubmitListBean;
import com.solteto.juyouche.http.HttpManager;
import com.solteto.juyouche.widget.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的生意：我向求购提交过的车源，分页；可和发布求购的商家聊天
 */
public class MyBusinessActivity extends BaseActivity implements View.OnClickListener, MyBusinessListener,
		SwipeRefreshLayout.OnRefreshListener, MySwipeRefreshLayout.OnLoadListener {

	MySwipeRefreshLayout refreshLayout = null;
	ListView listView = null;
	ImageView emptyImage = null;
	List<QiuGouSubmitListBean> qiugouList = new ArrayList<QiuGouSubmitListBean>();
	SubmitListAdapter adapter = null;
	/**
	 * nextStart, totalRow and hasMore start at 0, 0 and false. onLoad sends whatever nextStart
	 * holds, so a load-more before any update requests offset 0 again.
	 */
	int nextStart = 0;
	int totalRow = 0;
	boolean isRefresh = false;
	boolean hasMore = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_business);
		findViewById(R.id.title_back).setOnClickListener(this);
		((TextView) findViewById(R.id.title_name)).setText(getString(R.string.center_my_business));
		refreshLayout = (MySwipeRefreshLayout) findViewById(R.id.my_business_SwipeRefreshLayout);
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setOnLoadListener(this);
		listView = (ListView) findViewById(R.id.my_business_list);
		emptyImage = (ImageView) findViewById(R.id.my_business_empty_img);
		showProgress();
		loadData(0);
	}

	private void loadData(int start) {
		RequestParams params = new RequestParams();
		params.put("start", start);
		HttpManager.getInstance(mCtx).get(mCtx, Constants.GETMYSUBMITLIST_URL, params, new MyBusinessCallback(this));
	}

	@Override
	public void onRefresh() {
		isRefresh = true;
		loadData(0);
	}

	@Override
	public void onLoad() {
		loadData(nextStart);
	}

	@Override
	public void onShowTop(boolean isShow) {
	}

	@Override
	public void onMyBusinessClickListener(View view) {
		// 和发布求购的商家聊天
		QiuGouSubmitListBean bean = qiugouList.get((Integer) view.getTag());
		// The shared intent is set to ChatActivity and given the merchant's imid, name, photo and
		// phone, plus the fixed values chatType 1 and msg_type 0.
		intent.setClass(mCtx, ChatActivity.class);
		intent.putExtra("chatType", 1);
		intent.putExtra("msg_type", 0);
		intent.putExtra("friend_imid", bean.getMerchantimid());
		intent.putExtra("friend_name", bean.getMerchantname());
		intent.putExtra("friend_photo", bean.getMerchantphoto());
		intent.putExtra("friend_phone", bean.getPhone());
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		// Only the title back view is registered with this listener, so any click here finishes
		// the activity.
		finish();
	}
}
