/*
 * Fragment that shows one car dealer's details above a paged, pull-to-refresh list of that
 * dealer's cars, with sort tabs in the list header. Its constructor hands it the request
 * parameters, the dealer bean, the selected tab index, a toolbar and a Handler owned by the
 * caller; tab, logo and call-button clicks become messages to that handler instead of being acted
 * on here. onActivityCreated wires the views, colors the active tab, fills the header and sends
 * the first request. CarListCallback writes results back into the package-private fields, and
 * onRefresh and onLoadMore resend the request with a new "start" offset.
 */
package com.solteto.juyouche.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solteto.juyouche.Constants;
import com.solteto.juyouche.R;
import com.solteto.juyouche.adapter.CarListAdapter2;
import com.solteto.juyouche.bean.CarBussBean;
import com.solteto.juyouche.bean.CarListBean;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.http.HttpManager;
import com.solteto.juyouche.http.ImageHelper;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.widget.MyListView;
import com.solteto.juyouche.widget.MyListView.IOnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Only the long constructor sets handler, toolbar, requestParams and the other passed values; the
 * no-arg one leaves them at their defaults, and just context gets a fallback in onActivityCreated.
 */
@SuppressLint("ValidFragment")
public class CarShopFragment extends Fragment implements OnRefreshListener, View.OnClickListener, AdapterView.OnItemClickListener, IOnLoadMoreListener {

	private ImageView logoView;
	private TextView nameView;
	private LinearLayout certLayout;
	private TextView rankView;
	private RatingBar ratingBar;
	private ImageView approveIcon;
	private TextView addressView;
	/**
	 * Both counters are written by CarListCallback from the response's sale and sold counts.
	 */
	TextView saleCountView;
	TextView soleCountView;
	/**
	 * Set by the constructor or, when null, from getActivity() in onActivityCreated; used for
	 * inflating, requests, resources and intents.
	 */
	Context context = null;
	/**
	 * Shared with the caller; onRefresh and onLoadMore overwrite its "start" entry before each
	 * request.
	 */
	private RequestParams requestParams = null;
	private CarBussBean carBuss = null;
	/**
	 * Receives 271 with a sort code in obj, 272 from the logo, 273 from the call button, and 270
	 * from CarListCallback.
	 */
	Handler handler = null;
	private ImageHelper imageLoader = null;
	private HttpManager requestManager = null;
	/**
	 * Rows shown below the header; list position p maps to carList index p - 1 because the header
	 * takes position 0.
	 */
	List<CarListBean> carList = new ArrayList<CarListBean>();
	CarListAdapter2 carAdapter = null;
	/**
	 * True from onRefresh until a retcode-1 response clears it; while set, item clicks are ignored
	 * and the next success clears carList first.
	 */
	boolean refreshing = false;
	/**
	 * Offset for the next page, taken from the last successful response and sent as "start".
	 */
	int nextStart = 0;
	int totalRows = 0;
	/**
	 * Set by CarListCallback; when false, onLoadMore sends no request.
	 */
	boolean hasMore = false;
	/**
	 * Sort tab to highlight: 0 all, 1 and 2 price (arrow and tag differ), 3 series, 4 brand; the
	 * same numbers go out as msg.obj in onClick.
	 */
	private int tabIndex = 0;
	private View rootView = null;
	/**
	 * Views that CarListCallback also reads and writes are package-private; the rest stay private.
	 */
	SwipeRefreshLayout swipeLayout = null;
	MyListView listView = null;
	private View headerView = null;
	LinearLayout contentLayout = null;
	private TextView tabAll = null;
	private TextView tabPrice = null;
	private TextView tabBrand = null;
	private TextView tabSeries = null;
	private ImageView priceArrow = null;
	private TextView underlineAll = null;
	private TextView underlinePrice = null;
	private TextView underlineBrand = null;
	private TextView underlineSeries = null;
	LinearLayout emptyLayout = null;
	ImageView emptyIcon = null;
	private View toolbar = null;
	/**
	 * Passed unchanged as extras to CarDetailsActivity when a car row is clicked.
	 */
	private String merchantId = "";
	private String friendImId = "";
	private String friendName = "";
	private String friendPhoto = "";
	private String friendPhone = "";
	private String shopId = "";

	public CarShopFragment() {
		super();
	}

	/**
	 * Only stores references; the views do not exist yet, so nothing here touches them.
	 */
	public CarShopFragment(Context context, RequestParams requestParams, CarBussBean carBuss, int index, View toolbar, Handler handler,
			String merchantId, String friendId, String friendName, String friendPhoto, String friendPhone, String shopId) {
		this.context = context;
		this.requestParams = requestParams;
		this.carBuss = carBuss;
		this.tabIndex = index;
		this.toolbar = toolbar;
		this.handler = handler;
		this.merchantId = merchantId;
		this.friendImId = friendId;
		this.friendName = friendName;
		this.friendPhoto = friendPhoto;
		this.friendPhone = friendPhone;
		this.shopId = shopId;
	}

	@Override
	public void onShowTop(boolean isTop) {
		// The hidden state uses INVISIBLE, so the toolbar keeps its layout space.
		if (isTop) {
			this.toolbar.setVisibility(View.VISIBLE);
		} else {
			this.toolbar.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Needs rootView from onCreateView; finds every view and registers this fragment as refresh,
	 * load-more, item and tab click listener.
	 */
	private void initViews() {
		swipeLayout = (SwipeRefreshLayout) this.rootView.findViewById(R.id.swipe_container);
		swipeLayout.setOnRefreshListener(this);
		swipeLayout.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
		listView = (MyListView) this.rootView.findViewById(R.id.listView);
		listView.setOnLoadMoreListener(this);
		listView.setOnItemClickListener(this);
		// Dealer info, counters, sort tabs and the empty-state views all live in this header, so
		// they scroll with the list and stay visible when carList is empty.
		headerView = LayoutInflater.from(context).inflate(R.layout.sort_header, null);
		listView.addHeaderView(headerView);
		logoView = (ImageView) headerView.findViewById(R.id.img_bussinesslogo);
		logoView.setOnClickListener(new ShopLogoClickListener(this));
		nameView = (TextView) headerView.findViewById(R.id.txt_bussinessname);
		certLayout = (LinearLayout) headerView.findViewById(R.id.lly_bussinesslevel);
		rankView = (TextView) headerView.findViewById(R.id.txt_bussinesslevel);
		ratingBar = (RatingBar) headerView.findViewById(R.id.txtRB_businessins);
		approveIcon = (ImageView) headerView.findViewById(R.id.approviicon);
		headerView.findViewById(R.id.u_guanzhutel).setOnClickListener(new ShopCallClickListener(this));
		addressView = (TextView) headerView.findViewById(R.id.txt_bussinessaddress);
		saleCountView = (TextView) headerView.findViewById(R.id.nowsale);
		soleCountView = (TextView) headerView.findViewById(R.id.xiajiacar);
		contentLayout = (LinearLayout) headerView.findViewById(R.id.list_shop_sort);
		headerView.findViewById(R.id.start_sort).setOnClickListener(this);
		tabAll = (TextView) headerView.findViewById(R.id.start_sort_txt);
		headerView.findViewById(R.id.sort_price_lly).setOnClickListener(this);
		tabPrice = (TextView) headerView.findViewById(R.id.txt_sort_price);
		// Tag 1 makes the next price click send obj 1, any other tag obj 2; onNetworkError sets 0
		// for tab 1 and 1 for tab 2, so repeated clicks alternate.
		tabPrice.setTag(1);
		priceArrow = (ImageView) headerView.findViewById(R.id.icon_showhide1);
		headerView.findViewById(R.id.sort_brand_lly).setOnClickListener(this);
		tabSeries = (TextView) headerView.findViewById(R.id.series_sort_txt);
		headerView.findViewById(R.id.sort_series_lly).setOnClickListener(this);
		tabBrand = (TextView) headerView.findViewById(R.id.brand_sort_txt);
		underlineAll = (TextView) headerView.findViewById(R.id.start_sort_txt_line);
		underlinePrice = (TextView) headerView.findViewById(R.id.sort_price_txt_line);
		underlineBrand = (TextView) headerView.findViewById(R.id.brand_sort_txt_line);
		underlineSeries = (TextView) headerView.findViewById(R.id.series_sort_txt_line);
		emptyLayout = (LinearLayout) headerView.findViewById(R.id.ltl_empty);
		emptyIcon = (ImageView) headerView.findViewById(R.id.icon_empty_cartypes);
	}

	/**
	 * 填充车行信息
	 */
	private void bindHeader() {
		// Without a dealer bean the header keeps its layout defaults.
		if (carBuss != null) {
			String logo = carBuss.getLogo();
			// A blank logo falls back to the bundled drawable; imageLoader must already be
			// configured, which onActivityCreated does before calling this.
			if (!"".equals(logo)) {
				this.imageLoader.display(logoView, logo);
			} else {
				logoView.setImageResource(R.drawable.defaut_logo);
			}
			this.nameView.setText(carBuss.getName());
			// zizhi 1 shows the certification row and approvetype 2 shows the approval icon; any
			// other value hides them.
			if (carBuss.getZizhi() == 1) {
				this.certLayout.setVisibility(View.VISIBLE);
			} else {
				this.certLayout.setVisibility(View.GONE);
			}
			this.rankView.setText(carBuss.getRank());
			this.ratingBar.setRating(carBuss.getLevel());
			if (carBuss.getApprovetype() == 2) {
				this.approveIcon.setVisibility(View.VISIBLE);
			} else {
				this.approveIcon.setVisibility(View.GONE);
			}
			// Carriage-return/line-feed pairs are removed so the address displays without those
			// breaks.
			String address = carBuss.getAddress().replace("\r\n", "");
			addressView.setText(address);
		}
	}

	/**
	 * One callback instance, bound to this fragment at construction, serves every list request.
	 */
	private ApiCallback carListCallback = new CarListCallback(this);

	// 请求车行下的所有车
	private void requestCarList() {
		// Every CarListCallback outcome calls dismissLoading, which balances this call.
		CommonUtils.showLoading(context);
		// Sends requestParams as they stand, including whatever "start" the caller last put.
		requestManager.get(context, Constants.GETCARLIST_URL, requestParams, carListCallback);
	}

	public void onNetworkError() {
		// Colors the tab for tabIndex with the highlight color and its underline, and resets the
		// other three; an index outside 0 to 4 changes nothing.
		switch (tabIndex) {
		case 0:
			tabAll.setTextColor(getResources().getColor(R.color.router_text_title_hight));
			tabPrice.setTextColor(getResources().getColor(R.color.router_text_visit));
			tabBrand.setTextColor(getResources().getColor(R.color.router_text_visit));
			tabSeries.setTextColor(getResources().getColor(R.color.router_text_visit));
			underlineAll.setBackgroundColor(getResources().getColor(R.color.router_text_title_hight));
			underlinePrice.setBackgroundColor(getResources().getColor(R.color.lines_hight));
			underlineSeries.setBackgroundColor(getResources().getColor(R.color.lines_hight));
			underlineBrand.setBackgroundColor(getResources().getColor(R.color.lines_hight));
			break;
		case 1:
			tabAll.setTextColor(getResources().getColor(R.color.router_text_visit));
			tabPrice.setTextColor(getResources().getColor(R.color.router_text_title_hight));
			// Tab 1 is active, so the tag is set to 0 and the next price click sends obj 2.
			tabPrice.setTag(0);
			tabBrand.setTextColor(getResources().getColor(R.color.router_text_visit));
			tabSeries.setTextColor(getResources().getColor(R.color.router_text_visit));
			priceArrow.setImageResource(R.drawable.download);
			underlineAll.setBackgroundColor(getResources().getColor(R.color.lines_hight));
			underlinePrice.setBackgroundColor(getResources().getColor(R.color.router_text_title_hight));
			underlineSeries.setBackgroundColor(getResources().getColor(R.color.lines_hight));
			underlineBrand.setBackgroundColor(getResources().getColor(R.color.lines_hight));
			break;
		case 2:
			tabAll.setTextColor(getResources().getColor(R.color.router_text_visit));
			tabPrice.setTextColor(getResources().getColor(R.color.router_text_title_hight));
			// Tab 2 is active, so the tag returns to 1 and the next price click sends obj 1.
			tabPrice.setTag(1);
			tabBrand.setTextColor(getResources().getColor(R.color.router_text_visit));
			tabSeries.setTextColor(getResources().getColor(R.color.router_text_visit));
			priceArrow.setImageResource(R.drawable.upload);
			underlineAll.setBackgroundColor(getResources().getColor(R.color.lines_hight));
			underlinePrice.setBackgroundColor(getResources().getColor(R.color.router_text_title_hight));
			underlineSeries.setBackgroundColor(getResources().getColor(R.color.lines_hight));
			underlineBrand.setBackgroundColor(getResources().getColor(R.color.lines_hight));
			break;
		case 4:
			tabAll.setTextColor(getResources().getColor(R.color.router_text_visit));
			tabPrice.setTextColor(getResources().getColor(R.color.router_text_visit));
			tabBrand.setTextColor(getResources().getColor(R.color.router_text_title_hight));
			tabSeries.setTextColor(getResources().getColor(R.color.router_text_visit));
			underlineAll.setBackgroundColor(getResources().getColor(R.color.lines_hight));
			underlinePrice.setBackgroundColor(getResources().getColor(R.color.lines_hight));
			underlineSeries.setBackgroundColor(getResources().getColor(R.color.lines_hight));
			underlineBrand.setBackgroundColor(getResources().getColor(R.color.router_text_title_hight));
			break;
		case 3:
			tabAll.setTextColor(getResources().getColor(R.color.router_text_visit));
			tabPrice.setTextColor(getResources().getColor(R.color.router_text_visit));
			tabBrand.setTextColor(getResources().getColor(R.color.router_text_visit));
			tabSeries.setTextColor(getResources().getColor(R.color.router_text_title_hight));
			underlineAll.setBackgroundColor(getResources().getColor(R.color.lines_hight));
			underlinePrice.setBackgroundColor(getResources().getColor(R.color.lines_hight));
			underlineSeries.setBackgroundColor(getResources().getColor(R.color.router_text_title_hight));
			underlineBrand.setBackgroundColor(getResources().getColor(R.color.lines_hight));
			break;
		default:
			break;
		}
	}

	@Override
	public void onRefresh() {
		// refreshing makes the callback clear carList before adding the first page, and offset 0
		// requests that page.
		this.refreshing = true;
		this.nextStart = 0;
		// Without requestParams the request goes out with no "start" entry.
		if (this.requestParams != null) {
			this.requestParams.put("start", "" + nextStart);
		}
		this.requestCarList();
	}

	@Override
	public void onClick(View v) {
		// Each tab sends code 271 with its sort number in obj; the caller's handler must be
		// non-null here.
		Message msg = this.handler.obtainMessage();
		msg.what = 271;
		switch (v.getId()) {
		case R.id.start_sort:
			msg.obj = 0;
			break;
		case R.id.sort_price_lly:
			// Example: right after tab 1 was applied the tag is 0, so this click sends obj 2.
			if ((Integer) this.tabPrice.getTag() == 1) {
				msg.obj = 1;
			} else {
				msg.obj = 2;
			}
			break;
		case R.id.sort_series_lly:
			msg.obj = 3;
			break;
		case R.id.sort_brand_lly:
			msg.obj = 4;
			break;
		}
		this.handler.sendMessage(msg);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Only inflates; rootView is wired later in initViews from onActivityCreated.
		rootView = inflater.inflate(R.layout.car_shop_fragment, container, false);
		return rootView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Clicks during a refresh are ignored because the next response may clear carList.
		if (!this.refreshing && this.carList.size() > 0) {
			// Position 0 is the header; with 3 cars, positions 1 to 3 are valid and position 2
			// opens carList.get(1).
			if (position > 0 && position <= carList.size()) {
				Intent intent = new Intent(context, CarDetailsActivity.class);
				intent.putExtra("merchantid", merchantId);
				intent.putExtra("friend_imid", friendImId);
				intent.putExtra("friend_name", friendName);
				intent.putExtra("friend_photo", friendPhoto);
				intent.putExtra("friend_phone", friendPhone);
				intent.putExtra("id", shopId);
				intent.putExtra("carId", carList.get(position - 1).getCarid());
				startActivity(intent);
			}
		}
	}

	@Override
	public void onLoadMore() {
		// hasMore comes from the last response; the offset reused is the nextStart it stored.
		if (this.hasMore) {
			if (this.requestParams != null) {
				this.requestParams.put("start", "" + nextStart);
			}
			this.requestCarList();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Falls back to the host activity when the no-arg constructor left context null.
		if (context == null) {
			context = getActivity();
		}
		// requestManager and imageLoader must exist before bindHeader and requestCarList use them.
		requestManager = HttpManager.getInstance(context);
		imageLoader = ImageHelper.configure(R.drawable.defaut_logo);
		this.initViews();
		// Runs after initViews because it colors the tab views that initViews just found.
		onNetworkError();
		this.bindHeader();
		this.requestCarList();
	}
}
