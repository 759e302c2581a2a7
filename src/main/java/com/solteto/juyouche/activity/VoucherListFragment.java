/*
 * Fragment that lists the user's vouchers inside QianbaoActivity. onCreateView inflates the
 * layout. onActivityCreated then obtains the HTTP client and views, sends the voucher request and
 * binds an adapter over the still-empty dataList. VoucherListCallback later fills the list or
 * shows the empty tip, and refreshActivity stops the host activity's refresh indicator.
 */
package com.solteto.juyouche.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solteto.juyouche.Constants;
import com.solteto.juyouche.R;
import com.solteto.juyouche.adapter.DaijinquanAdapter;
import com.solteto.juyouche.bean.DaijinquanBean;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.http.HttpManager;
import com.solteto.juyouche.http.SharedPrefs;
import com.solteto.juyouche.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class VoucherListFragment extends Fragment {
	Context context = null;
	private View rootView = null;
	MyListView listView = null;
	TextView emptyView = null;
	private HttpManager apiClient = null;
	private SharedPrefs prefStore = null;
	List<DaijinquanBean> dataList = new ArrayList<DaijinquanBean>();
	DaijinquanAdapter adapter = null;
	
	private ApiCallback callback = new VoucherListCallback(this);

	public VoucherListFragment() {
		super();
	}

	/**
	 * When the framework recreates the fragment it uses the no-argument constructor, so context
	 * stays null until onActivityCreated sets it to the host activity.
	 */
	public VoucherListFragment(Context ctx) {
		super();
		context = ctx;
		prefStore = new SharedPrefs(context);
	}

	/**
	 * Measures every adapter row, adds the dividers between rows and fixes the list height to the
	 * sum so every row fits. For example, three 80 px rows with 1 px dividers give 80*3 + 1*2 =
	 * 242.
	 */
	public static void fitListViewHeight(ListView list) {
		if (null == list) {
			return;
		}
		
		ListAdapter adapter = list.getAdapter();
		if (null == adapter) {
			return;
		}
		
		int totalHeight = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View listItem = adapter.getView(i, null, list);
			// measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural size.
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}

		ViewGroup.LayoutParams params = list.getLayoutParams();
		params.height = totalHeight + (list.getDividerHeight() * (adapter.getCount() - 1));
		list.setLayoutParams(params);
	}

	private void initViews() {
		listView = (MyListView) rootView.findViewById(R.id.lvVouchers);
		listView.removeFootView();
		emptyView = (TextView) rootView.findViewById(R.id.tvEmptyTip);
	}
	
	/**
	 * getActivity returns null while the fragment is detached, and the call is then skipped.
	 */
	final void refreshActivity() {
		QianbaoActivity activity = (QianbaoActivity) this.getActivity();
		if (activity != null) {
			activity.stopRefreshing();
		}
	}

	public void loadVouchers() {
		RequestParams trades = new RequestParams();

		String url = Constants.VOUCHERLIST_URL;
		// apiClient is assigned only in onActivityCreated, so a call made before that sends
		// nothing.
		if (null != apiClient) {
			apiClient.get(context, url, trades, callback);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (context == null) {
			context = getActivity();
		}

		apiClient = HttpManager.getInstance(context);
		prefStore = new SharedPrefs(this.getActivity());

		initViews();
		loadVouchers();
		// The callback reuses this adapter through setData when it is already set as the response
		// arrives; otherwise it creates its own.
		adapter = new DaijinquanAdapter(this.getActivity(), dataList);
		listView.setAdapter(adapter);
		
		VoucherListFragment.fitListViewHeight(listView);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.daijinquan_main, container, false);
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
