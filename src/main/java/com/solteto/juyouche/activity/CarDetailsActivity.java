/*
 * Shows one car's details fetched from the server by its id, and lets the user share it, collect
 * or uncollect it, add it to a comparison list, contact the seller and open related pages.
 * onCreate reads the screen width and intent extras, binds views in initViews, then initData sends
 * the details request. The single ApiCallback listener decides what a response means from the
 * shared httpType field, which each request sets just before it is sent. A successful details
 * response fills carBean and carImgUrls; initCarInfo then fills the views and starts a background
 * thread that groups image URLs into pages and posts back to mHandler to attach the pager. The
 * comparison ids in cmpyCarIds are loaded from the myShare store in initCompare and written back
 * as a comma-joined string in onStop.
 */
package com.solteto.juyouche.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.alibaba.fastjson.JSONObject;
import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.Constants;
import com.solteto.juyouche.R;
import com.solteto.juyouche.adapter.CarDetailsPagerAdapter;
import com.solteto.juyouche.bean.CarDetailsBean;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.http.HttpManager;
import com.solteto.juyouche.http.ImageHelper;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.utils.ShareManager;
import com.solteto.juyouche.widget.CirclePageIndicator;

import java.util.ArrayList;
import java.util.HashMap;

public class CarDetailsActivity extends BaseActivity implements
		OnClickListener {
	/**
	 * Message code telling mHandler that imgAdapter has been built and can be attached to the
	 * pager; it must differ from IMGTOUCH because both go through the same switch.
	 */
	private static final int ADIMGSHOW = 8;
	/**
	 * Message code for opening the large-image view; the handler looks msg.obj up in carImgUrls to
	 * find the starting position.
	 */
	private static final int IMGTOUCH = 6;
	private ImageView backImg = null;
	private TextView titleTv = null;
	private ImageView phoneIv = null;
	private TextView carNameTv = null;
	private ScrollView detailScrollView = null;
	ViewPager ImgViewPager = null;
	CirclePageIndicator circlePage = null;
	private TextView publishTimeTv = null;
	private TextView carStatusTv = null;
	private TextView carBrandTv = null;
	private TextView carCategoryTv = null;
	private TextView carModleTv = null;
	private TextView combitionPriceTv = null;
	private TextView combitionTypeTv = null;
	private TextView wholePriceTv = null;
	private TextView wholeTypeTv = null;
	private TextView transfeeType = null;
	private TextView carColorTv = null;
	private TextView carAddressTv = null;
	private TextView firstTimeTv = null;
	private TextView carMileageTv = null;
	private TextView carBigDestyTv = null;
	private TextView carProsTv = null;
	private TextView carEmissionTv = null;
	private TextView carYearCheckTv = null;
	private TextView carCompulsoryTv = null;
	private TextView carBussinessTv = null;
	private TextView carDescripTv = null;
	
	private ImageView compareIv = null;
	private TextView compareNumTv = null;
	/**
	 * Filled from the publish_car_color array in onCreate; initCarInfo indexes it with the bean's
	 * color minus one, so color 1 maps to entry 0.
	 */
	private String[] paramsAys = null;//颜色名称
	private LinearLayout yearCheckLayout = null;
	private LinearLayout compulsoryLayout = null;
	private LinearLayout bussinessLayout = null;
	private LinearLayout descripLayout = null;
	private int winWidth = 0;
	private int imgHeight = 0;
	private LinearLayout.LayoutParams params = null;
	private LinearLayout.LayoutParams bomParams = null;
	private LinearLayout bomLayout = null;
	private LinearLayout bomShareLayout = null;//分享的layout
	private LinearLayout bomCollectLayout = null;//收藏的layout
	ImageView collectImg = null;
	TextView collectTv = null;
	private LinearLayout bomAddCompareLayout = null;//添加对比
	private LinearLayout bomToCompareLayout = null;//跳转到车辆对比页面
	String carId = "";
	private String merchantid = "";
	private String friend_imid = "";
	private String friend_name = "";
	private String friend_photo = "";
	private String friend_phone = "";
	/**
	 * Compared with the stored user_id when contact_send is tapped, to stop a chat with oneself.
	 */
	private String id = "";//要联系的人员的平台id
	/**
	 * When true, initViews hides the whole bottom action bar.
	 */
	private boolean notPhone = false;
	private boolean carFilter=false;//标识是否显示车辆商户的店铺信息
	/**
	 * Filled from the comma-separated remark3 field of the details response; entry 0 is the share
	 * image and the list goes whole to the image viewer.
	 */
	ArrayList<String> carImgUrls = new ArrayList<String>();
	/**
	 * Pages of up to three URLs each, keyed one, two and three, built off the main thread in
	 * initCarImg.
	 */
	ArrayList<HashMap<String, String>> imgsList = null;
	CarDetailsPagerAdapter imgAdapter = null;
	private PopupWindow mPWindow = null;
	private View contactView = null;
	View titleView=null;
	private TextView contactTv = null;
	CarDetailsBean carBean = null;
	/**
	 * Car ids chosen for comparison, capped at 10 by onClick and persisted under compare_car_ids.
	 */
	private ArrayList<String> cmpyCarIds = new ArrayList<>();
	
	/**
	 * Tells listener which request a response answers: 0 details, 1 add collect, 3 remove collect.
	 * With one shared field, the value must still match the outstanding request when its response
	 * arrives.
	 */
	int httpType = 0;
	HttpManager httpMager = null;
	private ShareManager mShare=null;
	private LinearLayout bussLayout = null;
	private ImageView bussImg = null,bussApproveIv =null;
	private LinearLayout marksLayout=null;
	private TextView bussNameTv = null,bussRankTv = null;
	private RatingBar bussLevelBar =null;//商户级别
	private LinearLayout.LayoutParams imgParam = null;//图片添加
	private ImageHelper imgLoader = null;
	/**
	 * Created during field initialisation on the main thread, so messages from initCarImg's worker
	 * thread are handled where views may be touched.
	 */
	Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case ADIMGSHOW://显示车辆图片
				// The adapter is attached only here, after the worker thread has finished building
				// it.
				ImgViewPager.setAdapter(imgAdapter);
				circlePage.setViewPager(ImgViewPager);
				break;
			case IMGTOUCH://查看大图
				// Reuses the inherited intent; pos is the index of the tapped URL, and indexOf
				// gives -1 when msg.obj is not in the list.
				intent.setClass(mCtx, DragImageActivity.class);
				intent.putStringArrayListExtra("imgUrls", carImgUrls);
				intent.putExtra("pos", carImgUrls.indexOf(msg.obj));
				startActivity(intent);
				break;

			default:
				break;
			}
			
		}
		
	};
	/**
	 * 获取车辆标注的标记图片
	 * @param mark 标记图片地址
	 */
	private View getMarkImg(String mark){
		// Each mark becomes its own ImageView sized by the square imgParam from onCreate, with 5
		// pixels of left padding as spacing.
		View view = new ImageView(mCtx);
		view.setLayoutParams(imgParam);
		((ImageView)view).setPadding(5, 0, 0, 0);
		imgLoader.display(((ImageView)view), mark);
		return view;
	} 
	private void initCarImg(){
		new Thread(new Runnable() {
			public void run() {
				// A fresh list on each call; imgAdapter is read by mHandler only after ADIMGSHOW
				// is sent.
				imgsList = new ArrayList<HashMap<String, String>>();
				// 每页三张图：one、two、three
				HashMap<String, String> map = null;
				// Worked example: five URLs give two pages, {one:u0, two:u1, three:u2} and
				// {one:u3, two:u4, three:""}. two and three are preset to empty so a partly filled
				// last page still has every key, while one is filled as soon as a page is created.
				for (int i = 0; i < carImgUrls.size(); i++) {
					if (i % 3 == 0) {
						map = new HashMap<String, String>();
						map.put("two", "");
						map.put("three", "");
						imgsList.add(map);
					}
					map.put(new String[] { "one", "two", "three" }[i % 3], carImgUrls.get(i));
				}
				imgAdapter = new CarDetailsPagerAdapter(mCtx, imgsList, mHandler);
				mHandler.sendEmptyMessage(ADIMGSHOW);
			}
		}).start();
	}
	/**
	 * Called after carBean is set; it replaces the friend_* values taken from the intent with the
	 * seller data from the bean, which contact_send then uses.
	 */
	final void initCarInfo(){
		friend_imid = carBean.getImid();
		friend_name = carBean.getMerchantname();
		friend_photo = carBean.getMerchantlogo();
		friend_phone = carBean.getPhone();
		detailScrollView.setVisibility(View.VISIBLE);
		// Runs asynchronously, so the text below is filled before the pager gets its adapter.
		initCarImg();
		carNameTv.setText(carBean.getCarname());
		publishTimeTv.setText(getString(R.string.publish_car_time)+carBean.getCreatetime());
		// Only status 2 shows the status label; every other value hides it.
		if(carBean.getStatus()==2){
			carStatusTv.setVisibility(View.VISIBLE);
		}else{
			carStatusTv.setVisibility(View.GONE);
		}
		String marks = carBean.getMarks();
		// Marks are comma-separated and at most the first five are shown; for example
		// "a,b,c,d,e,f,g" adds five images.
		if(!"".equals(marks)){
			String[] ss = marks.split(",");
			if(ss!=null && ss.length > 0){
				int length = ss.length;
				if(length>5) length=5;
				for(int i=0;i<length;i++){
					String s = ss[i];
					marksLayout.addView(getMarkImg(s));
				}
			}
		}
		carBrandTv.setText(carBean.getBrandname());
		carCategoryTv.setText(carBean.getCategoryname());
		carModleTv.setText(carBean.getModelname());
		// A zero combination price means only the full price appears, placed in the combination
		// slot, with the other price views hidden. Otherwise the combination price goes there and
		// the full price appears in wholePriceTv. For example, combination 0 and price 12 shows
		// "12" plus the unit string.
		if(carBean.getCombinationprice() ==0){
			combitionPriceTv.setText(carBean.getPrice()+getString(R.string.unit_unit));
			combitionTypeTv.setVisibility(View.GONE);
			wholePriceTv.setVisibility(View.GONE);
			wholeTypeTv.setVisibility(View.GONE);
		}else{
			combitionPriceTv.setText(carBean.getCombinationprice()+getString(R.string.unit_unit));
			combitionTypeTv.setVisibility(View.VISIBLE);
			wholePriceTv.setText(carBean.getPrice()+getString(R.string.unit_unit));
			wholePriceTv.setVisibility(View.VISIBLE);
			wholeTypeTv.setVisibility(View.VISIBLE);
		}
		// Only 1 counts as having a transfer fee; any other value shows the other text.
		if(carBean.getHastransferfee()==1){
			transfeeType.setText(getString(R.string.publis_car_have_transfee));
		}else{
			transfeeType.setText(getString(R.string.not_transfee));
		}
		// A positive color picks entry color-1; zero or a negative color falls back to entry 1.
		if(carBean.getColor()>0){
			carColorTv.setText(paramsAys[carBean.getColor()-1]);
		}else{
			carColorTv.setText(paramsAys[1]);
		}
		carAddressTv.setText(carBean.getProvincename()+" "+carBean.getCityname()+" "+carBean.getCountyname());
		firstTimeTv.setText(carBean.getFirsttime());
		carMileageTv.setText(carBean.getDriverdistance()+getString(R.string.unit_ten_thousand_mile));
		// Only 0 and 1 are handled here, as with protect4s; emission handles 0 to 3. Any other
		// value leaves that view's text unchanged.
		switch (carBean.getBigdestroy()) {
		case 0:
			carBigDestyTv.setText(getString(R.string.no));
			break;
		case 1:
			carBigDestyTv.setText(getString(R.string.have));
			break;
		}
		switch (carBean.getProtect4s()) {
		case 0:
			carProsTv.setText(getString(R.string.no));
			break;
		case 1:
			carProsTv.setText(getString(R.string.have));
			break;
		}
		switch (carBean.getEmissionstandard()) {
		case 0:
			carEmissionTv.setText(getString(R.string.unknow));
			break;
		case 1:
			carEmissionTv.setText(getString(R.string.one));
			break;
		case 2:
			carEmissionTv.setText(getString(R.string.two));
			break;
		case 3:
			carEmissionTv.setText(getString(R.string.threee));
			break;
		}
		// An empty date hides its row; a null value fails "".equals and so shows the row.
		if("".equals(carBean.getYearcheckendtime())){
			yearCheckLayout.setVisibility(View.GONE);
		}else{
			yearCheckLayout.setVisibility(View.VISIBLE);
			carYearCheckTv.setText(carBean.getYearcheckendtime());
		}
		if("".equals(carBean.getCompulsoryendtime())){
			compulsoryLayout.setVisibility(View.GONE);
		}else{
			compulsoryLayout.setVisibility(View.VISIBLE);
			carCompulsoryTv.setText(carBean.getCompulsoryendtime());
		}
		if("".equals(carBean.getBussinessendtime())){
			bussinessLayout.setVisibility(View.GONE);
		}else{
			bussinessLayout.setVisibility(View.VISIBLE);
			carBussinessTv.setText(carBean.getBussinessendtime());
		}
		if("".equals(carBean.getDescription())){
			descripLayout.setVisibility(View.GONE);
		}else{
			descripLayout.setVisibility(View.VISIBLE);
			carDescripTv.setText(carBean.getDescription());
		}
		// These merchant views are looked up in initViews only under the same flag, so this check
		// must match that one or the fields are null.
		if(carFilter){//如果是从车辆筛选列表进入则需要显示商家信息和底部联系商家区域
			String merchantlogo = carBean.getMerchantlogo();
			if(!"".equals(merchantlogo)){
				imgLoader.display(bussImg, merchantlogo);
			}else{
				bussImg.setImageResource(R.drawable.head_default);
			}
			bussNameTv.setText(carBean.getMerchantname());
			bussRankTv.setText(carBean.getRank());
			bussLevelBar.setRating(carBean.getLevel());
			if(carBean.getApprovetype()==2){
				bussApproveIv.setVisibility(View.VISIBLE);
			}else{
				bussApproveIv.setVisibility(View.GONE);
			}
		}
		// Only the collected look is set; an uncollected car keeps the look from the layout.
		if(carBean.getIfcollect() ==1){
			collectImg.setImageResource(R.drawable.car_details_collect);
			collectTv.setText("已收藏");
		}
		
	}
	/**
	 * Rebuilds the in-memory list from the stored string each time; runs in onResume and after the
	 * details load.
	 */
	private void initCompare(){
		String s = myShare.getString("compare_car_ids", "");
		cmpyCarIds.clear();
		if(!"".equals(s)){
			// For example, "12,15" gives two ids and a badge showing 2.
			String[] ss = s.split(",");
			if(ss!=null && ss.length >0){
				for(int i =0;i<ss.length;i++){
					cmpyCarIds.add(ss[i]);
				}
			}
		}
		
		compareIv.setVisibility(View.VISIBLE);
		if(cmpyCarIds.size()>0){
			compareNumTv.setVisibility(View.VISIBLE);
			compareNumTv.setText(cmpyCarIds.size()+"");
			// The icon shows whether the current car is already in the list.
			if(cmpyCarIds.contains(carId)){
				compareIv.setImageResource(R.drawable.car_details_bom_in_compare);
			}else{
				compareIv.setImageResource(R.drawable.car_details_bom_add_compare);
			}
		}else{
			compareNumTv.setVisibility(View.GONE);
			compareIv.setImageResource(R.drawable.car_details_bom_add_compare);
		}
	} 
	/**
	 * 初始化数据
	 */
	private void initData() {
		// Set before sending so listener treats the reply as car details.
		httpType = 0;
		RequestParams params = new RequestParams();
		params.put("carid", carId);
		httpMager.get(mCtx, Constants.GETCARDETAILS_URL, params, listener);
	}

	/**
	 * 初始化views
	 */
	private void initViews() {
		backImg = (ImageView) findViewById(R.id.label_back);
		backImg.setVisibility(View.VISIBLE);
		backImg.setOnClickListener(this);
		titleTv = (TextView) findViewById(R.id.title_text);
		titleTv.setText("车辆详情");
		titleView = findViewById(R.id.title_view);
		
		contactTv = (TextView)findViewById(R.id.right_tv);
		contactTv.setVisibility(View.VISIBLE);
		contactTv.setText("联系TA");
		contactTv.setOnClickListener(this);
		// Tapping this label opens the contact popup under the title bar.
		contactTv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showPopView(titleView);
			}
		});
		phoneIv = (ImageView) findViewById(R.id.right_img);
		phoneIv.setVisibility(View.GONE);
		
		detailScrollView = (ScrollView) findViewById(R.id.car_details_scroll);
		carNameTv = (TextView) findViewById(R.id.car_details_name);
		ImgViewPager = (ViewPager) findViewById(R.id.car_details_img_viewpager);
		// Pager size comes from params computed in onCreate from the screen width.
		ImgViewPager.setLayoutParams(params);
		circlePage = (CirclePageIndicator) findViewById(R.id.car_details_img_circlepage);
		publishTimeTv = (TextView) findViewById(R.id.car_details_publish_time);
		marksLayout = (LinearLayout) findViewById(R.id.car_details_marks_layout);
		carStatusTv = (TextView) findViewById(R.id.car_details_status);
		carBrandTv = (TextView) findViewById(R.id.car_details_brand);
		carCategoryTv = (TextView) findViewById(R.id.car_details_category);
		carModleTv = (TextView) findViewById(R.id.car_details_modle);
		combitionPriceTv = (TextView) findViewById(R.id.car_details_combition_price);
		combitionTypeTv = (TextView) findViewById(R.id.car_details_combition_type);
		wholePriceTv = (TextView) findViewById(R.id.car_details_whole_price);
		wholeTypeTv = (TextView) findViewById(R.id.car_details_whole_type);
		transfeeType = (TextView) findViewById(R.id.car_details_transfee_type);
		carColorTv = (TextView) findViewById(R.id.car_details_color);
		carAddressTv = (TextView) findViewById(R.id.car_details_address);
		firstTimeTv = (TextView) findViewById(R.id.car_details_first_time);
		carMileageTv = (TextView) findViewById(R.id.car_details_mileage);
		carBigDestyTv = (TextView) findViewById(R.id.car_details_big_destroy);
		carProsTv = (TextView) findViewById(R.id.car_details_pros4s);
		carEmissionTv = (TextView) findViewById(R.id.car_details_emissionstandard);
		carYearCheckTv = (TextView) findViewById(R.id.car_details_yearcheck);
		carCompulsoryTv = (TextView) findViewById(R.id.car_details_compulsoryend);
		carBussinessTv = (TextView) findViewById(R.id.car_details_bussinessend);
		carDescripTv = (TextView) findViewById(R.id.car_details_descrip);
		yearCheckLayout = (LinearLayout) findViewById(R.id.car_details_yearcheck_layout);
		compulsoryLayout = (LinearLayout) findViewById(R.id.car_details_compulsory_layout);
		bussinessLayout = (LinearLayout) findViewById(R.id.car_details_bussiness_layout);
		descripLayout = (LinearLayout) findViewById(R.id.car_details_descrip_layout);
		bomLayout = (LinearLayout) findViewById(R.id.car_details_bom_layout);
		bomShareLayout = (LinearLayout) findViewById(R.id.car_details_bom_share_layout);
		bomShareLayout.setLayoutParams(bomParams);
		bomShareLayout.setOnClickListener(this);
		bomCollectLayout = (LinearLayout) findViewById(R.id.car_details_bom_collect_layout);
		bomCollectLayout.setLayoutParams(bomParams);
		bomCollectLayout.setOnClickListener(this);
		collectImg = (ImageView) findViewById(R.id.car_details_bom_collect_img);
		collectTv = (TextView) findViewById(R.id.car_details_bom_collect_tv);
		bomAddCompareLayout = (LinearLayout) findViewById(R.id.car_details_bom_add_compare_layout);
		bomAddCompareLayout.setLayoutParams(bomParams);
		bomAddCompareLayout.setOnClickListener(this);
		bomToCompareLayout = (LinearLayout) findViewById(R.id.car_details_bom_to_compare_layout);
		bomToCompareLayout.setLayoutParams(bomParams);
		bomToCompareLayout.setOnClickListener(this);
		compareIv = (ImageView) findViewById(R.id.car_details_bom_compare_iv);
		compareNumTv = (TextView) findViewById(R.id.car_details_bom_compare_num_tv);
		// In both branches the phone icon stays hidden; notPhone only decides the bottom bar.
		if(notPhone){
			phoneIv.setVisibility(View.GONE);
			bomLayout.setVisibility(View.GONE);
		}else{
			bomLayout.setVisibility(View.VISIBLE);
			phoneIv.setVisibility(View.GONE);
			phoneIv.setOnClickListener(this);
		}
		// The merchant views are found only on this path; otherwise their fields stay null.
		if(carFilter){//如果是从车辆筛选列表进入则需要显示商家信息和底部联系商家区域
			bussLayout = (LinearLayout) findViewById(R.id.car_details_buss_layout);
			bussLayout.setVisibility(View.VISIBLE);
			bussLayout.setOnClickListener(this);
			bussImg = (ImageView) findViewById(R.id.car_details_bottom_buss_img);
			bussNameTv = (TextView) findViewById(R.id.car_details_bottom_buss_name);
			bussRankTv = (TextView) findViewById(R.id.car_details_bottom_buss_rank);
			bussLevelBar = (RatingBar) findViewById(R.id.car_details_bottom_buss_rating);
			bussApproveIv = (ImageView) findViewById(R.id.car_details_bottom_buss_approve_cer);
		}
	}
	/**
	 * The popup is built on the first call and reused. Its call and send buttons use this activity
	 * as listener, so they arrive in onClick. Focusable and outside-touchable with a background
	 * drawable let a tap outside close it.
	 */
	final void showPopView(View anchorView) {
		if (mPWindow == null) {
			contactView = LayoutInflater.from(mCtx).inflate(
					R.layout.window_contact_layout, null);
			contactView.findViewById(R.id.contact_call).setOnClickListener(
					CarDetailsActivity.this);
			contactView.findViewById(R.id.contact_send).setOnClickListener(
					CarDetailsActivity.this);
			mPWindow = new PopupWindow(contactView, LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT, true);

			mPWindow.setFocusable(true);
			mPWindow.setOutsideTouchable(true);
			mPWindow.setBackgroundDrawable(new ColorDrawable(
					Color.TRANSPARENT));
		} 
			mPWindow.showAsDropDown(anchorView);
	}
	/**
	 * 从服务器获取数据回调
	 */
	ApiCallback listener = new ApiCallback() {
		@Override
		public void onSuccess(String result) {
			dismissProgress();
			JSONObject obj = JSONObject.parseObject(result);
			// retcode 401 shows the token-expired handling, any other value except 1 shows retmsg,
			// and only 1 goes on.
			if (obj.getIntValue("retcode") == 401) {
				showTokenOut();
				return;
			} else if (obj.getIntValue("retcode") != 1) {
				CommonUtils.showToast(mCtx, obj.getString("retmsg"));
				return;
			}
			switch (httpType) {
			case 0://获取车辆详情
				carBean = JSONObject.parseObject(result, CarDetailsBean.class);
				// remark3 is split on commas; an empty remark3 gives one empty entry, because
				// String.split on "" returns [""].
				for (int i = 0; i < carBean.getRemark3().split(",").length; i++) {
					carImgUrls.add(carBean.getRemark3().split(",")[i]);
				}
				// initCarInfo runs first, so the compare icon is refreshed once the details are
				// in.
				initCarInfo();
				initCompare();
				break;
			case 1://添加收藏
				CommonUtils.showToast(mCtx, "收藏成功");
				// The bean flag is updated so the next tap on collect sends the opposite request.
				carBean.setIfcollect(1);
				collectImg.setImageResource(R.drawable.car_details_collect);
				collectTv.setText("已收藏");
				break;
			case 3://取消收藏
				CommonUtils.showToast(mCtx, "已取消收藏");
				carBean.setIfcollect(0);
				collectImg.setImageResource(R.drawable.car_details_bom_collect);
				collectTv.setText("  收藏");
				break;
			}
		}

		@Override
		public void onFailure(String strMsg) {
			dismissProgress();
		}

		@Override
		public void onNetworkError() {
			dismissProgress();
			CommonUtils.showToast(mCtx, getString(R.string.network_error));
		}
	};
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.label_back:
			finish();
			break;
		case R.id.car_details_bom_share_layout://分享车辆
			// carBean stays null until the details response arrives.
			if (carBean == null) {//详情还没加载
				break;
			}
			String shareUrl = Constants.SHARECAR_URL + "?id=" + carId;
			// The share uses the first image, or the app icon when the car has none.
			mShare.share(carBean.getCarname(), carImgUrls.isEmpty() ? "" : carImgUrls.get(0), shareUrl);
			break;
		case R.id.car_details_bom_add_compare_layout://添加到对比
			// Toggles the car in the list. With 10 ids already present, adding another only shows
			// the limit toast. Changes stay in memory until onStop saves them.
			if(cmpyCarIds.contains(carId)){
				cmpyCarIds.remove(carId);
				compareIv.setImageResource(R.drawable.car_details_bom_add_compare);
			}else{
				if(cmpyCarIds.size()<10){
					cmpyCarIds.add(carId);
					compareIv.setImageResource(R.drawable.car_details_bom_in_compare);
				}else{
					CommonUtils.showToast(mCtx, "最多只能添加10辆对比车辆哦！");
				}
				
			}
			if(cmpyCarIds.size()>0){
				compareNumTv.setVisibility(View.VISIBLE);
				compareNumTv.setText(cmpyCarIds.size()+"");
			}else{
				compareNumTv.setVisibility(View.GONE);
			}
			break;
		case R.id.car_details_bom_collect_layout://收藏车辆
			if (carBean == null) {//详情还没加载
			} else if (myShare.getBoolean("app_login", false)) {
				if(carBean.getIfcollect() ==0){
					//收藏车辆
					httpType = 1;
					RequestParams params = new RequestParams();
					params.put("carid", carId);
					httpMager.get(mCtx, Constants.COLLECTCAR_URL, params, listener);
					
				}else{
					//取消收藏
					httpType = 3;
					RequestParams params = new RequestParams();
					params.put("carid", carId);
					httpMager.get(mCtx, Constants.DELETECOLLECT_URL, params, listener);
				}
			} else {
				intent.setClass(mCtx, LoginActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.car_details_bom_to_compare_layout://跳转到车辆对比页面
			intent.setClass(mCtx, CarCompareActivity.class);
			// An ArrayList<String> is Serializable, so this goes in as a Serializable extra.
			intent.putExtra("compare_ids", cmpyCarIds);
			startActivity(intent);
			break;
		case R.id.car_details_buss_layout:
			if (carBean == null) {//详情还没加载
				break;
			}
			intent.setClass(mCtx, CarBussDetailNewActivity.class);
			intent.putExtra("from_msg", true);
			// The bean's uid is passed to the merchant page as merchantid.
			intent.putExtra("merchantid", carBean.getUid());
			startActivity(intent);
			break;
		case R.id.contact_send:
			if (myShare.getBoolean("app_login", false)) {
				// id comes from the intent extra; a null id skips the self-chat check.
				String carNo = id;// 发布人的账号
				if (carNo != null && carNo.equals(myShare.getString("user_id", ""))) {
					CommonUtils.showToast(mCtx, "您不能和自己聊天");
				} else {
					intent.setClass(mCtx, ChatActivity.class);
					intent.putExtra("chatType", 1);
					intent.putExtra("msg_type", 0);
					intent.putExtra("friend_imid", friend_imid);
					intent.putExtra("friend_name", friend_name);
					intent.putExtra("friend_photo", friend_photo);
					intent.putExtra("friend_phone", friend_phone);
					startActivity(intent);
				}
			} else {
				intent.setClass(mCtx, LoginActivity.class);
				startActivity(intent);
			}
			// The popup is closed whichever branch ran.
			if (mPWindow != null) {
				mPWindow.dismiss();
			}
			break;
		case R.id.contact_call:
			// Before the details load there is no bean, so the empty-number toast is shown.
			String phoneNo1 = carBean == null ? "" : carBean.getPhone();
			if ("".equals(phoneNo1)) {
				CommonUtils.showToast(mCtx, "联系方式为空");
			} else{
				// ACTION_DIAL opens the dialer with the number filled in but does not place the
				// call; the inherited intent field is replaced here.
				intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + phoneNo1));
				startActivity(intent);
			}
			if (mPWindow != null) {
				mPWindow.dismiss();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_car_details);
		// Example: width 720 gives 720*76/306 = 54720/306 = 178 by integer division before
		// Math.round. bomWidth is 720/4 = 180 for each of the four bottom buttons.
		winWidth = myShare.getInt("display_width", 720);
		imgHeight = Math.round(winWidth * 76 / 306);
		params = new LinearLayout.LayoutParams(winWidth, imgHeight);
		int bomWidth = myShare.getInt("display_width", 720) / 4;
		bomParams = new LinearLayout.LayoutParams(bomWidth, LayoutParams.WRAP_CONTENT);
		// Extras are read before initViews, which depends on notPhone and carFilter.
		carId = getIntent().getStringExtra("carId");
		merchantid = getIntent().getStringExtra("merchantid");
		friend_imid = getIntent().getStringExtra("friend_imid");
		friend_name = getIntent().getStringExtra("friend_name");
		friend_photo = getIntent().getStringExtra("friend_photo");
		friend_phone = getIntent().getStringExtra("friend_phone");
		id = getIntent().getStringExtra("id");
		notPhone = getIntent().getBooleanExtra("notPhone", false);
		carFilter = getIntent().getBooleanExtra("filter", false);
		
		httpMager = HttpManager.getInstance(mCtx);
		imgLoader = ImageHelper.configure(R.drawable.head_default);
		paramsAys = getResources().getStringArray(R.array.publish_car_color);
		mShare = new ShareManager(CarDetailsActivity.this, mHandler);
		// The mark images share one square size derived from the screen width.
		int imgSize = CommonUtils.getSizeForWidth(mCtx, CommonUtils.getScreenWidth(mCtx));
		imgParam = new LinearLayout.LayoutParams(imgSize, imgSize);
		// The progress shown here is dismissed by every path through listener.
		initViews();
		showProgress();
		initData();
	}

	@Override
	protected void onResume() {
		// Re-reads the stored comparison ids each time the page returns to the foreground.
		initCompare();
		super.onResume();
	}
	@Override
	protected void onStop() {
		// Ids are joined with commas and the trailing comma is cut: ["12","15"] gives "12,15," and
		// then "12,15". An empty list stores "" so initCompare later shows no badge.
		if(cmpyCarIds!= null &&cmpyCarIds.size()>0){
			StringBuffer buffer = new StringBuffer();
			for(String s :cmpyCarIds){
				buffer.append(s).append(",");
			}
			String s = buffer.toString().substring(0, buffer.length()-1);
			myShare.put("compare_car_ids", s);
		}else if(cmpyCarIds!= null){
			//对比列表已清空时同步清除保存的记录
			myShare.put("compare_car_ids", "");
		}
		super.onStop();
	}
}
