/*
 * Comparison list. Cars named in the compare_ids extra are fetched from CARSBYID_URL and shown
 * with a selection mark. A tap toggles a car in selectedCars. A long press removes the car from
 * the list and the stored COMPARE_CAR_IDS. The compare button opens the side-by-side view once two
 * or more cars are selected. Responses go to CarListCallback3, and paging state is held here in
 * nextStart, totalRow and hasMore.
 */
package com.solteto.juyouche.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.Constants;
import com.solteto.juyouche.R;
import com.solteto.juyouche.adapter.CarListAdapter;
import com.solteto.juyouche.bean.CarListBean;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.http.HttpManager;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.utils.DialogUtils;
import com.solteto.juyouche.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆对比列表：点选要对比的车辆，长按移出对比列表，清空，开始对比
 */
public class CarCompareActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener,
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, MyListView.IOnLoadMoreListener {

	SwipeRefreshLayout refreshLayout = null;
	MyListView listView = null;
	View emptyView = null;
	View contentLayout = null;
	CarListAdapter adapter = null;
	List<CarListBean> carList = new ArrayList<CarListBean>();
	// 选中参与对比的车辆id
	ArrayList<String> selectedCars = new ArrayList<String>();
	// 对比列表中的车辆id
	ArrayList<String> compareIds = null;
	/**
	 * Reset to 0 before every list request.
	 */
	int requestType = 0;
	int nextStart = 0;
	int totalRow = 0;
	boolean hasMore = false;
	private HttpManager httpManager = null;
	/**
	 * One callback instance serves every page request.
	 */
	private ApiCallback listCallback = new CarListCallback3(this);

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_car_compare);
		httpManager = HttpManager.getInstance(mCtx);
		// Must be non-null; its size decides whether anything is fetched.
		compareIds = (ArrayList<String>) getIntent().getSerializableExtra("compare_ids");
		findViewById(R.id.title_back).setOnClickListener(this);
		((TextView) findViewById(R.id.title_name)).setText(getString(R.string.car_compare_title));
		TextView clearView = (TextView) findViewById(R.id.title_right_tv);
		clearView.setText(getString(R.string.car_compare_clear));
		clearView.setOnClickListener(this);
		findViewById(R.id.compare_btn).setOnClickListener(this);
		contentLayout = findViewById(R.id.compare_toast_layout);
		emptyView = findViewById(R.id.compare_null_img);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.compare_swipe_container);
		refreshLayout.setOnRefreshListener(this);
		listView = (MyListView) findViewById(R.id.compare_list);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);
		listView.setOnLoadMoreListener(this);
		adapter = new CarListAdapter(mCtx, carList, selectedCars);
		listView.setAdapter(adapter);
		// A non-empty list shows progress and loads the first page through onRefresh.
		if (compareIds.size() > 0) {
			showProgress();
			onRefresh();
		} else {
			// 对比列表为空时与清空后显示相同
			new ClearCompareDialogListener(this).confirm();
		}
	}

	/**
	 * 按对比列表的id取车辆
	 */
	private void requestCars() {
		requestType = 0;
		RequestParams params = new RequestParams();
		// Ids are sent comma-joined, e.g. ["12", "15"] becomes "12,15".
		params.put("carid", TextUtils.join(",", compareIds));
		params.put("start", nextStart);
		httpManager.post(mCtx, Constants.CARSBYID_URL, params, listCallback);
	}

	@Override
	public void onRefresh() {
		// Restarts at offset 0 and empties the list; the adapter is updated before the request so
		// old rows vanish at once.
		nextStart = 0;
		carList.clear();
		adapter.setItemsAndIds(carList, selectedCars);
		requestCars();
	}

	@Override
	public void onLoadMore() {
		// Does nothing once hasMore is false, so no request is made past the last page.
		if (hasMore) {
			requestCars();
		}
	}

	@Override
	public void onShowTop(boolean isShowTop) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions at or past the list size, such as a footer row, are ignored.
		if (position < carList.size()) {
			String carId = carList.get(position).getCarid();
			// remove returns false when the id is absent, so the id is added; each id is held at
			// most once.
			if (!selectedCars.remove(carId)) {
				selectedCars.add(carId);
			}
			adapter.setItemsAndIds(carList, selectedCars);
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		if (position >= carList.size()) {
			return false;
		}
		// 长按移出对比列表
		String carId = carList.remove(position).getCarid();
		// The id leaves the selection and the compare list, and the shortened list is saved so
		// other screens see it.
		selectedCars.remove(carId);
		compareIds.remove(carId);
		myShare.put(Constants.COMPARE_CAR_IDS, TextUtils.join(",", compareIds));
		// Removing the last car falls back to the same empty state as clearing.
		if (compareIds.size() > 0) {
			adapter.setItemsAndIds(carList, selectedCars);
		} else {
			new ClearCompareDialogListener(this).confirm();
		}
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			finish();
			break;
		case R.id.title_right_tv:
			DialogUtils.showTwoButtonDialog(mCtx, getString(R.string.dialog_title_text), getString(R.string.car_compare_clear_msg),
					getString(R.string.dialog_cofim_text), getString(R.string.dialog_cancel_text), new ClearCompareDialogListener(this));
			break;
		case R.id.compare_btn:
			// Fewer than two selected cars shows a toast instead.
			if (selectedCars.size() < 2) {
				CommonUtils.showToast(mCtx, getString(R.string.car_compare_select_toast));
			} else {
				intent.setClass(mCtx, CarCompareDetailsActivity.class);
				// Selected ids are passed comma-joined, in the order they were picked.
				intent.putExtra("carid", TextUtils.join(",", selectedCars));
				startActivity(intent);
			}
			break;
		}
	}
}
