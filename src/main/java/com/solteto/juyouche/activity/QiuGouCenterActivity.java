/*
 * Manages the current merchant's own purchase requests. It pages them from DEMANDLIST_URL with the
 * stored user_id as merchantid. Loading starts in onResume, not onCreate, so the list reloads from
 * offset 0 each time the screen returns. Each page response goes to a new QiuGouCenterCallback,
 * which updates the list, paging fields and footer. Row buttons arrive through
 * QiuGouCenterHandler. The delete path runs from confirmDelete to a two-button dialog whose
 * confirm action is a DeleteDemandListener, and deleteDemand posts the removal to DELDEMAND_URL.
 */
package com.solteto.juyouche.activity;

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
import com.solteto.juyouche.adapter.QiuGouAdapter;
import com.solteto.juyouche.bean.QiuGouBean;
import com.solteto.juyouche.http.HttpManager;
import com.solteto.juyouche.utils.DialogUtils;
import com.solteto.juyouche.widget.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的求购：我发布的求购，分页；查看推送的车源、置顶、删除
 */
public class QiuGouCenterActivity extends BaseActivity implements View.OnClickListener,
		SwipeRefreshLayout.OnRefreshListener, MySwipeRefreshLayout.OnLoadListener {

	MySwipeRefreshLayout refreshLayout = null;
	ListView listView = null;
	ImageView emptyImage = null;
	List<QiuGouBean> qiuGouList = new ArrayList<QiuGouBean>();
	QiuGouAdapter adapter = null;
	/**
	 * Given to the adapter by QiuGouCenterCallback, so row button messages end up in
	 * QiuGouCenterHandler.
	 */
	Handler handler = new QiuGouCenterHandler(this);
	int nextStart = 0;
	int totalRow = 0;
	boolean isRefresh = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qiugou_center);
		findViewById(R.id.title_back).setOnClickListener(this);
		((TextView) findViewById(R.id.title_name)).setText(getString(R.string.center_qiugou_title));
		refreshLayout = (MySwipeRefreshLayout) findViewById(R.id.qiugou_center_swipe_container);
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setOnLoadListener(this);
		listView = (ListView) findViewById(R.id.qiugou_center_list);
		emptyImage = (ImageView) findViewById(R.id.qiugou_center_data_null_img);
		// Progress is shown but nothing is requested here; the first request comes from onResume,
		// which follows onCreate.
		showProgress();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 置顶、删除后回到本页重新加载
		onRefresh();
	}

	private void loadData(int start) {
		RequestParams params = new RequestParams();
		params.put("start", start);
		// Uses an empty merchantid when user_id is absent from shared preferences.
		params.put("merchantid", myShare.getString("user_id", ""));
		HttpManager.getInstance(mCtx).get(mCtx, Constants.DEMANDLIST_URL, params, new QiuGouCenterCallback(this));
	}

	@Override
	public void onRefresh() {
		isRefresh = true;
		loadData(0);
	}

	@Override
	public void onLoad() {
		// No guard in this class; the callback hides the footer once totalRow is no longer above
		// nextStart.
		loadData(nextStart);
	}

	@Override
	public void onShowTop(boolean isShow) {
	}

	/**
	 * 确认后删除求购
	 */
	void confirmDelete(int position) {
		// The row's id is read when the dialog is built, so the listener keeps that id even if the
		// list reloads before the user confirms.
		DialogUtils.showTwoButtonDialog(mCtx, getString(R.string.dialog_title_text), getString(R.string.qiu_gou_dele),
				getString(R.string.dialog_cofim_text), getString(R.string.dialog_cancel_text),
				new DeleteDemandListener(this, qiuGouList.get(position).getId()));
	}

	void deleteDemand(String id) {
		RequestParams params = new RequestParams();
		params.put("id", id);
		showProgress();
		// Removal is a POST with just the request id; its reply goes to a DeleteDemandCallback
		// bound to this activity.
		HttpManager.getInstance(mCtx).post(mCtx, Constants.DELDEMAND_URL, params, new DeleteDemandCallback(this));
	}

	@Override
	public void onClick(View v) {
		// The title back button is the only view given this listener, so any click closes the
		// screen.
		finish();
	}
}
