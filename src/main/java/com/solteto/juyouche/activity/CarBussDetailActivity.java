/*
 * Shows one merchant, passed in as a serialized CarBussBean under the extra "carBussBean", and
 * pages through that merchant's cars. Paging state comes from each reply: nextstart is the next
 * offset and totalrow is the total, and the listener appends rows to carList and sets footIsShow
 * while more rows remain. Pull-to-refresh resets the offset and the list. Dragging the ScrollView
 * to its bottom while footIsShow is true loads the next page. Clicks open the description page,
 * dial the merchant, or go to the main or personal-centre screens.
 */
package com.solteto.juyouche.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.Constants;
import com.solteto.juyouche.R;
import com.solteto.juyouche.adapter.CarListAdapter;
import com.solteto.juyouche.bean.CarBussBean;
import com.solteto.juyouche.bean.CarListBean;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.http.HttpManager;
import com.solteto.juyouche.http.ImageHelper;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.utils.JsonUtils;
import com.solteto.juyouche.widget.ListViewInScrollView;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CarBussDetailActivity extends BaseActivity implements	View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,
		AdapterView.OnItemClickListener, View.OnTouchListener {

	private ImageView backImg;
	private TextView titleTv;
	private ImageView phoneIv;
	
	private SwipeRefreshLayout mRefreshLayout;
	private ScrollView scrollView = null;
	private ImageView nullImg = null;

	private ImageView bussImg;
	private TextView bussNameTv;
	private TextView zizhiTv;
	private TextView rankTv;
	private RatingBar levelBar;
	private ImageView approIv;
	private TextView addressTv;
	private TextView carNumTv;
	
	/**
	 * nextstart is sent as "start" and replaced by the server's value after each successful reply;
	 * totalrow is the server's total row count.
	 */
	private int nextstart = 0, totalrow = 0;
	/**
	 * True only while a further page may be fetched; the scroll handler clears it before each
	 * request.
	 */
	private boolean footIsShow = false;
	private CarBussBean bussBean = null;
	
	private ImageHelper imgLoader = null;
	private HttpManager httpMager = null;

	private ListViewInScrollView mListView;
	private List<CarListBean> carList = new ArrayList<CarListBean>();
	private CarListAdapter mAdapter = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_car_buss_detail);
		imgLoader = ImageHelper.configure(R.drawable.moren_liebiao_touxiang);
		httpMager = HttpManager.getInstance(mCtx);
		initViews();
		// The progress dialog opened here is closed by every listener callback.
		showProgress();
		initData();
	}

	private void initViews() {

		backImg = (ImageView) findViewById(R.id.public_title_back);
		backImg.setVisibility(View.VISIBLE);
		backImg.setOnClickListener(this);
		titleTv = (TextView) findViewById(R.id.public_title_name);
		phoneIv = (ImageView) findViewById(R.id.public_title_phone_iv);
		phoneIv.setVisibility(View.VISIBLE);
		phoneIv.setOnClickListener(this);
		
		scrollView = (ScrollView) findViewById(R.id.buss_details_scrollview);
		scrollView.setOnTouchListener(this);
		mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.buss_details_swipe_container);
		mRefreshLayout.setOnRefreshListener(this);
		mRefreshLayout.setColorScheme(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);

		bussImg = (ImageView) findViewById(R.id.buss_details_img_iv);
		bussNameTv = (TextView) findViewById(R.id.buss_details_name_tv);
		zizhiTv = (TextView) findViewById(R.id.buss_details_zizhi_tv);
		rankTv = (TextView) findViewById(R.id.buss_details_rank);
		levelBar = (RatingBar) findViewById(R.id.buss_details_level);
		approIv = (ImageView) findViewById(R.id.buss_details_approve_iv);
		findViewById(R.id.buss_details_desc_tv).setOnClickListener(this);
		addressTv = (TextView) findViewById(R.id.buss_details_address_tv);
		carNumTv = (TextView) findViewById(R.id.buss_details_car_num_tv);

		mListView = (ListViewInScrollView) findViewById(R.id.buss_details_list);
		mListView.setOnItemClickListener(this);
		nullImg = (ImageView) findViewById(R.id.data_null_img);
		findViewById(R.id.public_bom_tab_main_layout).setOnClickListener(this);
		findViewById(R.id.public_bom_tab_person_center_layout).setOnClickListener(this);
	}
	
	private void initData(){
		// Precondition: the starting intent must carry this extra, because every later step reads
		// bussBean.
		bussBean = (CarBussBean) getIntent().getSerializableExtra("carBussBean");
		titleTv.setText(bussBean.getName());
		imgLoader.display(bussImg, bussBean.getLogo());
		bussNameTv.setText(bussBean.getName());
		// zizhi 1 shows the badge; INVISIBLE keeps its space. approvetype 2 shows the approval
		// icon; GONE removes its space.
		if (bussBean.getZizhi() == 1) {
			zizhiTv.setVisibility(View.VISIBLE);
		} else {
			zizhiTv.setVisibility(View.INVISIBLE);
		}
		rankTv.setText(bussBean.getRank());
		levelBar.setRating(bussBean.getLevel());
		if (bussBean.getApprovetype() == 2) {
			approIv.setVisibility(View.VISIBLE);
		} else {
			approIv.setVisibility(View.GONE);
		}
		
		addressTv.setText("地址 : " + bussBean.getAddress());
		getCarList();
	}
	
	private void getCarList(){
		RequestParams params = new RequestParams();
		params.put("merchantid", bussBean.getId());
		params.put("start", nextstart);
		httpMager.get(mCtx, Constants.GETCARLIST_URL, params, listener);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.buss_details_desc_tv:
			// These extras go onto the shared intent and stay there for later navigations from
			// this screen.
			intent.setClass(mCtx, CarWebActivity.class);
			intent.putExtra("type", 1);
			intent.putExtra("id", bussBean.getId());
			intent.putExtra("img", bussBean.getLogo());
			intent.putExtra("title", bussBean.getName());
			startActivity(intent);
			break;
		case R.id.public_title_back:
			finish();
			break;
		case R.id.public_title_phone_iv:
			String phone = bussBean.getPhone();
			// Only an exact empty string shows the toast; any other value is dialled as given.
			if("".equals(phone)){
				CommonUtils.showToast(mCtx, "联系方式为空");
			}else{
				// This replaces the shared intent field, so later clicks on this screen build on
				// this dial intent.
				intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
				startActivity(intent);
			}
			
			break;
		case R.id.public_bom_tab_main_layout:
			intent.setClass(mCtx, MainActivity.class);
			startActivity(intent);
			break;
		case R.id.public_bom_tab_person_center_layout:
			if (myShare.getBoolean(Constants.APP_LOGIN, false)) {
				intent.setClass(mCtx, MyCenterActivity.class);
				startActivity(intent);
			} else {
				intent.setClass(mCtx, LoginActivity.class);
				startActivity(intent);
			}
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// Guards against clicks before any rows have loaded.
		if(carList.size() > 0){
			intent.setClass(mCtx, CarDetailsActivity.class);
			intent.putExtra("carId", carList.get(pos).getCarid());
			startActivity(intent);
		}
	}

	@Override
	public void onRefresh() {
		// Offset and list are reset together so the first page is not appended to old rows.
		nextstart = 0;
		carList.clear();
		getCarList();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			if (footIsShow) {
				// Bottom check: with child height 2000, view height 800 and scrollY 1200, 2000 <=
				// 2000 holds and the next page is requested.
				View sView = scrollView.getChildAt(0);
				int scrollHeight = sView.getMeasuredHeight();
				int scrollY = v.getScrollY();
				int height = v.getHeight();// 控件高度 
				if (scrollHeight <= height + scrollY) {
					// The flag is cleared before requesting, so the many ACTION_MOVE events of one
					// drag send only one request; the listener sets it again.
					footIsShow = false;
					getCarList();
				}
			}
			break;

		default:
			break;
		}
		// Returning false leaves the touch to the ScrollView, so scrolling still works.
		return false;
	}
	
	private ApiCallback listener = new ApiCallback() {

		@Override
		public void onSuccess(String result) {
			if (result != null) {
				try {
					JSONObject json = new JSONObject(result);
					// retcode 1 means success and 401 an expired login; any other value shows
					// retmsg.
					int retCode = json.optInt("retcode");
					if (retCode == 1) {
						nextstart = json.optInt("nextstart");
						totalrow = json.optInt("totalrow");
						JSONArray jsonArray = json.optJSONArray("list");
						// An empty or missing list leaves carList as it is, so a refresh that
						// returns nothing shows the empty image.
						if (jsonArray != null && jsonArray.length() > 0) {
							List<CarListBean> list = JsonUtils.parseList(jsonArray,CarListBean.class);
							if (list != null) {
								carList.addAll(list);
							}
						}
						
						carNumTv.setText("查看车辆（" + totalrow + "个）");
						mRefreshLayout.setRefreshing(false);
						if(carList.size() > 0){
							if (null == mAdapter) {
								// The adapter gets an empty id list, as no comparison selection is
								// shown here.
								mAdapter = new CarListAdapter(mCtx, carList, new ArrayList<String>());
								mListView.setAdapter(mAdapter);
							} else {
								mAdapter.setItemsAndIds(carList, new ArrayList<String>());
							}
							
							// Example: totalrow 25 with nextstart 20 leaves more to load; totalrow
							// 25 with nextstart 25 does not.
							if(totalrow > nextstart){
								footIsShow = true;
							}else{
								footIsShow = false;
							}
							mListView.setVisibility(View.VISIBLE);
							nullImg.setVisibility(View.GONE);
						}else{
							mListView.setVisibility(View.GONE);
							nullImg.setVisibility(View.VISIBLE);
							nullImg.setImageResource(R.drawable.moren_zanwushuoju);
						}
					} else if(retCode == 401){
						showTokenOut();
					} else {
						String error = json.optString("retmsg");
						CommonUtils.showToast(mCtx, error);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			dismissProgress();
		}

		@Override
		public void onFailure(String resutl) {
			CommonUtils.showToast(mCtx, getString(R.string.request_false_msg));
			// The flag was cleared before the request, so it is restored here to let the user
			// retry by scrolling, but only if rows exist and more remain.
			footIsShow = carList.size() > 0 && totalrow > nextstart;
			mRefreshLayout.setRefreshing(false);
			dismissProgress();
		}

		@Override
		public void onNetworkError() {
			CommonUtils.showToast(mCtx, getString(R.string.net_fault_text));
			// The list is hidden even if rows were shown earlier, and the network-error image
			// replaces it.
			mListView.setVisibility(View.GONE);
			nullImg.setVisibility(View.VISIBLE);
			nullImg.setImageResource(R.drawable.moren_wangluobugeili);
			mRefreshLayout.setRefreshing(false);
			dismissProgress();
		}

	};
}
