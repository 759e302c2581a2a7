/*
 * Shows the user's reports through an adapter wrapping a growing list. loadData posts the stored
 * user id and token with the current list size as offset, and ReportListCallback gets this
 * activity to handle the response. A pull refresh empties the list first so the next request
 * starts from 0, while loading more keeps the list and asks from its end.
 */
package com.solteto.juyouche.chejianding;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.Constants;
import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.MyReportBean.ReportModel;
import com.solteto.juyouche.widget.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的报告：下拉刷新，上拉加载更多
 */
public class CheJianDingMyReport extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
		MySwipeRefreshLayout.OnLoadListener {

	private ImageView backButton = null;
	private TextView titleView = null;

	/**
	 * Shared with the adapter, so changes here show after notifyDataSetChanged.
	 */
	List<ReportModel> reports = new ArrayList<ReportModel>();
	ReportAdapter adapter;
	MySwipeRefreshLayout refreshLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cjd_my_report);

		this.backButton = (ImageView) findViewById(R.id.backwords);
		this.backButton.setVisibility(View.VISIBLE);
		this.backButton.setOnClickListener(new CloseMyReportListener(this));
		this.titleView = (TextView) findViewById(R.id.title);
		this.titleView.setText("我的报告");

		refreshLayout = (MySwipeRefreshLayout) findViewById(R.id.chejianding_my_report_swipe);
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setOnLoadListener(this);
		refreshLayout.setfootShow(true);
		ListView listView = (ListView) findViewById(R.id.chejianding_my_report_list);
		adapter = new ReportAdapter(this, reports);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ReportItemClickListener(this));

		loadData();
	}

	// 从已加载的条数开始请求下一页
	private void loadData() {
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("uid", myShare.getString("user_id", ""));
		params.addQueryStringParameter("token", myShare.getString("user_token", ""));
		// The offset equals the rows already held; with 20 loaded the next request sends start=20.
		params.addBodyParameter("start", String.valueOf(reports.size()));
		new HttpUtils().send(HttpRequest.HttpMethod.POST, Constants.GETCJDREPORTS_URL, params, new ReportListCallback(this));
	}

	@Override
	public void onRefresh() {
		// Clearing before loadData makes start 0; the adapter is told at once so the list empties
		// while the request is out.
		reports.clear();
		adapter.notifyDataSetChanged();
		loadData();
	}

	@Override
	public void onLoad() {
		loadData();
	}

	/**
	 * Required by the load listener; nothing is done here.
	 */
	@Override
	public void onShowTop(boolean isShow) {
	}

}
