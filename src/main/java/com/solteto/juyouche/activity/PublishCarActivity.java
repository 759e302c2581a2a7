package com.solteto.juyouche.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.Constants;
import com.solteto.juyouche.R;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.http.HttpManager;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.utils.DatePickerDialogHelper;
import com.solteto.juyouche.utils.DialogUtils;
import com.solteto.juyouche.utils.ImageSelector;
import com.solteto.juyouche.widget.MyImgWithDelView;

import java.io.File;
import java.util.ArrayList;

/**
 * Form for publishing a used car. Values chosen on other screens come back through
 * onActivityResult by request code. onClick validates the fields in a fixed order and then posts
 * everything to ADDUSEDCAR_URL.
 */
public class PublishCarActivity extends BaseActivity implements View.OnClickListener,RadioGroup.OnCheckedChangeListener{
	private ImageView backButton = null;
	private TextView titleView = null;
	
	MyImgWithDelView leftBeforePhoto = null;
	private MyImgWithDelView batchUploadView = null;
	MyImgWithDelView rightBackPhoto = null;
	MyImgWithDelView sidePhoto = null;
	MyImgWithDelView dashboardPhoto = null;
	MyImgWithDelView insidePhoto = null;
	MyImgWithDelView enginePhoto = null;
	MyImgWithDelView driverPhoto = null;
	private TextView brandText = null;
	private TextView modelText = null;
	private TextView addressText = null;
	TextView firstRegisterText = null;
	TextView yearCheckText = null;
	TextView compulsoryInsuranceText = null;
	TextView businessInsuranceText = null;
	private TextView emissionText = null;
	EditText mileageEdit = null;
	EditText combinationPriceEdit = null;
	EditText priceEdit = null;
	private RadioGroup transferFeeGroup = null;
	private RadioGroup bigDestroyGroup = null;
	private RadioGroup protect4sGroup = null;
	private EditText telephoneEdit = null;
	private EditText descriptionEdit = null;

	private RelativeLayout brandRow = null;
	private RelativeLayout modelRow = null;
	private RelativeLayout firstRegisterRow = null;
	private RelativeLayout addressRow = null;
	private RelativeLayout yearCheckRow = null;
	private RelativeLayout compulsoryRow = null;
	private RelativeLayout businessRow = null;
	private RelativeLayout emissionRow = null;
	
	/**
	 * Photo slot from 0 to 6, set in onClick just before the camera/gallery popup opens.
	 */
	int selectedPhotoIndex = 0;
	
	/**
	 * Zero means not chosen. Publishing fails only when all three are zero.
	 */
	private int brandCode = 0;
	private int categoryCode = 0;
	private int modelCode = 0;
	
	private int carType = 0;
	
	private int colorCode = 0;
	/**
	 * -1 means no emission standard chosen yet, and publishing is blocked while it stays -1.
	 */
	private int emissionCode = -1;
	
	/**
	 * Zero means the level is absent. Province and city start from the saved location, and county
	 * starts at 0.
	 */
	private int provinceCode = 0;
	private int cityCode = 0;
	private int countyCode = 0;
	
	/**
	 * Empty means no date picked. Only firstRegisterTime is required; the other three dates are
	 * sent only when non-empty.
	 */
	String firstRegisterTime = "";
	private String mileage = "";
	private String combinationPrice = "";
	private String price = "";
	private int transferFeeCode = 0;
	private String telephone = "";
	private int bigDestroyCode = 0;
	/**
	 * Starts at 1 and changes only through the protect_4s radio group.
	 */
	private int protect4sCode = 1;
	String yearCheckEndTime = "";
	String compulsoryEndTime = "";
	String businessEndTime = "";
	private String description = "";

	/**
	 * Set to 0 before the batch image uploads and to 1 before the publish post.
	 */
	int uploadState = 0;

	HttpManager httpClient = null;
	/**
	 * 拍照接口
	 */
	ImageSelector imageChooser = null;
	DatePickerDialogHelper firstRegisterDialog = null;
	DatePickerDialogHelper yearCheckDialog = null;
	DatePickerDialogHelper compulsoryDialog = null;
	DatePickerDialogHelper businessDialog = null;
	/**
	 * Both are built during field initialisation and given this activity.
	 */
	Handler uiHandler = new PublishCarHandler(this);
	ApiCallback uploadCallback = new PublishCarUploadCallback(this);
	/**
	 * 功能：初始化页面组件
	 */
	private void initViews() {
		backButton = (ImageView) findViewById(R.id.back_img_btn);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.head_title_tv);
		titleView.setText(getString(R.string.one_price));
		
		leftBeforePhoto = (MyImgWithDelView) findViewById(R.id.left_before_img);
		leftBeforePhoto.setTitle(getString(R.string.left_before));
		leftBeforePhoto.setOnClickListener(this);
		batchUploadView = (MyImgWithDelView)findViewById(R.id.batch_upload_view);
		batchUploadView.setTitle("批量上传");
		batchUploadView.setOnClickListener(this);
		
		rightBackPhoto = (MyImgWithDelView) findViewById(R.id.right_beside_img);
		rightBackPhoto.setTitle(getString(R.string.right_beside));
		rightBackPhoto.setOnClickListener(this);

		sidePhoto = (MyImgWithDelView) findViewById(R.id.car_side_img);
		sidePhoto.setTitle(getString(R.string.car_side));
		sidePhoto.setOnClickListener(this);
		
		dashboardPhoto = (MyImgWithDelView) findViewById(R.id.dashboard_img);
		dashboardPhoto.setTitle(getString(R.string.dashboard));
		dashboardPhoto.setOnClickListener(this);

		insidePhoto = (MyImgWithDelView) findViewById(R.id.car_inside_img);
		insidePhoto.setTitle(getString(R.string.car_inside));
		insidePhoto.setOnClickListener(this);
		
		enginePhoto = (MyImgWithDelView) findViewById(R.id.engine_img);
		enginePhoto.setTitle(getString(R.string.engine));
		enginePhoto.setOnClickListener(this);

		driverPhoto = (MyImgWithDelView) findViewById(R.id.driver_img);
		driverPhoto.setTitle(getString(R.string.driver));
		driverPhoto.setOnClickListener(this);
		
		brandRow = (RelativeLayout) findViewById(R.id.brand_row);
		brandRow.setOnClickListener(this);
		brandText = (TextView) findViewById(R.id.brand_tv);

		modelRow = (RelativeLayout) findViewById(R.id.model_row);
		modelRow.setOnClickListener(this);
		modelText = (TextView) findViewById(R.id.model_tv);
		
		addressRow = (RelativeLayout) findViewById(R.id.address_row);
		addressRow.setOnClickListener(this);
		addressText = (TextView) findViewById(R.id.address_tv);

		firstRegisterRow = (RelativeLayout) findViewById(R.id.first_register_row);
		firstRegisterRow.setOnClickListener(this);
		firstRegisterText = (TextView) findViewById(R.id.first_register_tv);

		yearCheckRow = (RelativeLayout) findViewById(R.id.year_check_row);
		yearCheckRow.setOnClickListener(this);
		yearCheckText = (TextView) findViewById(R.id.year_check_tv);

		compulsoryRow = (RelativeLayout) findViewById(R.id.compulsory_insurance_row);
		compulsoryRow.setOnClickListener(this);
		compulsoryInsuranceText = (TextView) findViewById(R.id.compulsory_insurance_tv);

		businessRow = (RelativeLayout) findViewById(R.id.business_insurance_row);
		businessRow.setOnClickListener(this);
		businessInsuranceText = (TextView) findViewById(R.id.business_insurance_tv);
		
		emissionRow = (RelativeLayout) findViewById(R.id.emission_row);
		emissionRow.setOnClickListener(this);
		emissionText = (TextView) findViewById(R.id.emission_tv);
		
		mileageEdit = (EditText) findViewById(R.id.mileage_edit);
		mileageEdit.addTextChangedListener(mileageWatcher);
		combinationPriceEdit = (EditText) findViewById(R.id.combination_price_edit);
		combinationPriceEdit.addTextChangedListener(combinationPriceWatcher);
		priceEdit = (EditText) findViewById(R.id.price_edit);
		priceEdit.addTextChangedListener(priceWatcher);
		
		transferFeeGroup = (RadioGroup) findViewById(R.id.transfer_fee_radio_group);
		transferFeeGroup.setOnCheckedChangeListener(this);
		bigDestroyGroup = (RadioGroup) findViewById(R.id.big_destroy_radio_group);
		bigDestroyGroup.setOnCheckedChangeListener(this);
		protect4sGroup = (RadioGroup) findViewById(R.id.protect_4s_radio_group);
		protect4sGroup.setOnCheckedChangeListener(this);
		telephoneEdit = (EditText) findViewById(R.id.telephone_edit);
		descriptionEdit = (EditText) findViewById(R.id.description_edit);
		findViewById(R.id.publish_car_button).setOnClickListener(this);
		
		telephoneEdit.setText(myShare.getString(
				"user_contacts_phone", ""));
		
		// 车辆所在地默认为当前位置
		provinceCode = myShare.getInt(
				"location_province_code", 0);
		cityCode = myShare.getInt(
				"location_city_code", 0);
		addressText.setText(myShare.getString(
				"location_province", "")
				+ " "
				+ myShare.getString(
						"location_city", ""));
	}
	
	/**
	 * 功能：显示退出确认对话框
	 */
	private void showExitDialog() {
		DialogUtils.showTwoButtonDialog(mCtx, getString(R.string
				.hint_string), getString(R.string.not_saved_car_info), getString(R.string.confirm),
				getString(R.string.cancel), new DialogCloseCallback(this));
	}
	
	/**
	 * handle with getting pictures
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent imageIntent) {
		// Request codes used here: 100 brand, 200 colorCode, 300 address, 400 emission, 257
		// camera, 258 gallery, 7788 batch upload.
		switch (requestCode) {
		case 100:
			if (resultCode == RESULT_OK) {
				int filterId = imageIntent.getIntExtra("filterId", 0);
				String showResult = imageIntent.getStringExtra("content");
				// The shown text is always replaced. filterId decides how many codes are taken,
				// and codes it does not cover keep their earlier values.
				brandText.setText(showResult);
				switch (filterId) {
				case 1://品牌
					brandCode = imageIntent.getIntExtra("brandCode", 0);
					break;
				case 2://型号
					brandCode = imageIntent.getIntExtra("brandCode", 0);
					categoryCode = imageIntent.getIntExtra("categoryCode", 0);
					break;
				case 3://车型
					brandCode = imageIntent.getIntExtra("brandCode", 0);
					categoryCode = imageIntent.getIntExtra("categoryCode", 0);
					modelCode = imageIntent.getIntExtra("modelCode", 0);
					carType = imageIntent.getIntExtra("cartype", 0);
					break;
				default:
					break;
				}
			}
			break;
		case 257:// 拍照获取图片
			if (resultCode == RESULT_OK) {
				showProgress();
				new Thread(new CameraImageTask(this)).start();
			}
			// The temp file is cleared whether or not the capture succeeded.
			imageChooser.clearTempFile();
			break;
		case 258:
			// Gallery results can come back without data, so the intent is checked for null here.
			if (resultCode == RESULT_OK && null != imageIntent) {// 获取相册的图片
				Uri selectedImage = imageIntent.getData();
				showProgress();
				new Thread(new GalleryImageTask(this, selectedImage)).start();
			}
			imageChooser.clearTempFile();
			break;
		case 200:
			if (resultCode == RESULT_OK) {
				colorCode = imageIntent.getIntExtra("code", -1);
				String showResult = imageIntent.getStringExtra("content");
				modelText.setText(showResult);
			}
			break;
		case 300:
			if (resultCode == RESULT_OK) {
				int rowId = imageIntent.getIntExtra("type", 0);
				// Type 0 clears everything to "不限". Type 1 sets province, city and county. Type 2
				// sets province and city with county 0. Type 3 sets the province only.
				switch(rowId){
				case 0:
					provinceCode = 0;
					cityCode = 0;
					countyCode = 0;
					addressText.setText("不限");
					break;
				case 1:
					provinceCode = imageIntent.getIntExtra("prov_code", 0);
					String proName = imageIntent.getStringExtra("prov_name");
					cityCode = imageIntent.getIntExtra("city_code", 0);
					String cityName = imageIntent.getStringExtra("city_name");
					countyCode = imageIntent.getIntExtra("country_code", 0);
					String countryName = imageIntent.getStringExtra("country_name");
					addressText.setText(proName+" "+cityName+" "+countryName);
					break;
				case 2:
					provinceCode = imageIntent.getIntExtra("prov_code", 0);
					String proName2 = imageIntent.getStringExtra("prov_name");
					cityCode = imageIntent.getIntExtra("city_code", 0);
					String cityName2 = imageIntent.getStringExtra("city_name");
					countyCode = 0;
					addressText.setText(proName2+" "+cityName2);
					break;
				case 3:
					provinceCode = imageIntent.getIntExtra("prov_code", 0);
					String proName3 = imageIntent.getStringExtra("prov_name");
					cityCode = 0;
					countyCode = 0;
					addressText.setText(proName3);
					break;
				}
			}
			break;
		case 400:
			if (resultCode == RESULT_OK) {
				emissionCode = imageIntent.getIntExtra("code", -1);
				String showResult = imageIntent.getStringExtra("content");
				emissionText.setText(showResult);
			}
			break;
		case 7788://批量返回数据
			if (resultCode == RESULT_OK) {
				String[] paths = imageIntent.getStringArrayExtra("all_path");
				ArrayList<GalleryItem> contents = new ArrayList<GalleryItem>();
				for (String str : paths) {
					GalleryItem item = new GalleryItem();
					item.path = str;
					contents.add(item);
				}
				showProgress();
				// Marks the upcoming requests as batch image uploads rather than the publish post.
				uploadState = 0;
				for(int i=0;i<contents.size();i++){
					final int checkIndex = i;
					com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
					String filePath = imageChooser.getScaledImagePath(
							new File(contents.get(i).path.toString()));
					// An empty path means the image was not scaled, so no upload is sent for it.
					// Message 4 goes to uiHandler only when that skipped image is the last one.
					if("".equals(filePath)){
						if(checkIndex == contents.size()-1){
							uiHandler.sendEmptyMessage(4);
						}
					}else{
						File file = new File(filePath);
						// Each file gets a distinct part name, e.g. scaleImg0, scaleImg1. The
						// callback receives the index so results can be matched to their path.
						params.addBodyParameter("file", file, "scaleImg"+i);
						params.addBodyParameter("type", "3");
						com.lidroid.xutils.HttpUtils uploadClient = new com.lidroid.xutils.HttpUtils();
						uploadClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST,
								Constants.IMAGEUPLOAD_URL, params, new UploadImageCallback(this,checkIndex));
					}
				}
			}
			break;
		}
		super.onActivityResult(requestCode, resultCode, imageIntent);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch(group.getId()){
		case R.id.transfer_fee_radio_group:
			switch(checkedId){
			case R.id.transfer_fee_yes_btn:
				//有
				transferFeeCode = 1;
				break;
			case R.id.transfer_fee_no_btn:
				//无
				transferFeeCode = 0;
				break;
			}
			break;
		case R.id.big_destroy_radio_group:
			switch(checkedId){
			case R.id.big_destroy_yes_btn:
				//有
				bigDestroyCode = 1;
				break;
			case R.id.big_destroy_no_btn:
				//无
				bigDestroyCode = 0;
				break;
			}
			break;
		case R.id.protect_4s_radio_group:
			switch(checkedId){
			case R.id.protect_4s_yes_btn:
				//是
				protect4sCode = 1;
				break;
			case R.id.protect_4s_no_btn:
				//否
				protect4sCode = 0;
				break;
			}
			break;
		}
	}
	
	/**
	 * 监听器
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.batch_upload_view:
			// Batch upload offers only the gallery, while each single slot also offers the camera.
			imageChooser.showPopupWithoutCamera(view);
			break;
		case R.id.left_before_img:
			selectedPhotoIndex = 0;
			imageChooser.showPopupWithCamera(view);
			break;
		case R.id.right_beside_img:
			selectedPhotoIndex = 1;
			imageChooser.showPopupWithCamera(view);
			break;
		case R.id.car_side_img:
			selectedPhotoIndex = 2;
			imageChooser.showPopupWithCamera(view);
			break;
		case R.id.dashboard_img:
			selectedPhotoIndex = 3;
			imageChooser.showPopupWithCamera(view);
			break;
		case R.id.car_inside_img:
			selectedPhotoIndex = 4;
			imageChooser.showPopupWithCamera(view);
			break;
		case R.id.engine_img:
			selectedPhotoIndex = 5;
			imageChooser.showPopupWithCamera(view);
			break;
		case R.id.driver_img:
			selectedPhotoIndex = 6;
			imageChooser.showPopupWithCamera(view);
			break;
		case R.id.brand_row:
			intent.setClass(this, BrandFilterActivity.class);
			intent.putExtra("isPublic", true);
			startActivityForResult(intent, 100);
			break;
		case R.id.model_row:
			intent.setClass(this, FilterCarParameActivity.class);
			intent.putExtra("parameType", 4);
			startActivityForResult(intent, 200);
			break;
		case R.id.address_row:
			intent.setClass(this, PublishCarAddressActivity.class);
			startActivityForResult(intent, 300);
			break;
		case R.id.first_register_row:
			// Each dialog was created with its own id (0 to 3) so uiHandler can tell which date
			// field a result belongs to.
			firstRegisterDialog.dialog.show();
			break;
		case R.id.year_check_row:
			yearCheckDialog.dialog.show();
			break;
		case R.id.compulsory_insurance_row:
			compulsoryDialog.dialog.show();
			break;
		case R.id.business_insurance_row:
			businessDialog.dialog.show();
			break;
		case R.id.emission_row:
			intent.setClass(this, FilterCarParameActivity.class);
			intent.putExtra("parameType", 5);
			startActivityForResult(intent, 400);
			break;
		case R.id.back_img_btn:
			showExitDialog();
			break;
		case R.id.publish_car_button:
			int photoCount = 0;
			// Count the slots that already have an uploaded URL. At least 4 of the 7 are required.
			if(!"".equals(leftBeforePhoto.getImgUrl())){
				photoCount ++;
			}
			if(!"".equals(rightBackPhoto.getImgUrl())){
				photoCount ++;
			}
			if(!"".equals(sidePhoto.getImgUrl())){
				photoCount ++;
			}
			if(!"".equals(dashboardPhoto.getImgUrl())){
				photoCount ++;
			}
			if(!"".equals(insidePhoto.getImgUrl())){
				photoCount ++;
			}
			if(!"".equals(enginePhoto.getImgUrl())){
				photoCount ++;
			}
			if(!"".equals(driverPhoto.getImgUrl())){
				photoCount ++;
			}
			//至少需要4张照片
			if(photoCount < 4){
				CommonUtils.showToast(mCtx, getString(R.string
						.car_photo_at_least_hint));
				return;
			}
			// Checks run in a fixed order and stop at the first failure, which highlights that
			// row. Each check that passes resets its row to the default background, clearing an
			// earlier highlight.
			if(brandCode == 0 && categoryCode == 0 && modelCode == 0){
				CommonUtils.showToast(mCtx, getString(R.string
						.car_brand_not_null));
				brandRow.setBackgroundResource(R.drawable.edit_big_bg_active);
				return;
			}
			
			brandRow.setBackgroundResource(R.drawable.edit_big_bg_default);
			if(colorCode == 0){
				CommonUtils.showToast(mCtx, getString(R.string
						.car_model_not_null));
				modelRow.setBackgroundResource(R.drawable.edit_big_bg_active);
				return;
			}
			
			modelRow.setBackgroundResource(R.drawable.edit_big_bg_default);
			if("".equals(firstRegisterTime)){
				CommonUtils.showToast(mCtx, getString(R.string
						.car_first_register_not_null));
				firstRegisterRow.setBackgroundResource(R.drawable.edit_big_bg_active);
				return;
			}
			
			firstRegisterRow.setBackgroundResource(R.drawable.edit_big_bg_default);
			mileage = mileageEdit.getText().toString();
			if("".equals(mileage)){
				CommonUtils.showToast(mCtx, getString(R.string
						.mileage_not_null));
				mileageEdit.setBackgroundResource(R.drawable.edit_big_bg_active);
				return;
			}
			
			// A leading dot gets a zero prefix, e.g. ".5" becomes "0.5". Mileage is not trimmed,
			// while the two prices are.
			if(mileage.startsWith(".")){
				mileage = "0" + mileage;
			}
			
			mileageEdit.setBackgroundResource(R.drawable.edit_big_bg_default);
			combinationPrice = combinationPriceEdit.getText().toString().trim();
			if("".equals(combinationPrice)){
				CommonUtils.showToast(mCtx, getString(R.string
						.car_combination_price));
				combinationPriceEdit.setBackgroundResource(R.drawable.edit_big_bg_active);
				return;
			}
			if(combinationPrice.startsWith(".")){
				combinationPrice = "0" + combinationPrice;
			}
			
			combinationPriceEdit.setBackgroundResource(R.drawable.edit_big_bg_default);
			// Price is optional and has no zero prefix added. It is sent only when non-empty.
			price = priceEdit.getText().toString().trim();
			// Passes when either the province or the city is set. A county alone is not enough.
			if(provinceCode == 0 && cityCode == 0){
				CommonUtils.showToast(mCtx, getString(R.string
						.address_not_null));
				addressRow.setBackgroundResource(R.drawable.edit_big_bg_active);
				return;
			}
			
			addressRow.setBackgroundResource(R.drawable.edit_big_bg_default);
			telephone = telephoneEdit.getText().toString();
			// Only the empty string is rejected, so a telephone of spaces passes.
			if("".equals(telephone)){
				CommonUtils.showToast(mCtx, getString(R.string
						.car_telephone_no_not_null));
				telephoneEdit.setBackgroundResource(R.drawable.edit_big_bg_active);
				return;
			}
			
			telephoneEdit.setBackgroundResource(R.drawable.edit_big_bg_default);
			if(emissionCode == -1){
				CommonUtils.showToast(mCtx, getString(R.string
						.car_emission_not_null));
				emissionRow.setBackgroundResource(R.drawable.edit_big_bg_active);
				return;
			}
			
			emissionRow.setBackgroundResource(R.drawable.edit_big_bg_default);
			
			description = descriptionEdit.getText().toString();
			
			showProgress();
			// Marks the next callback as the publish post.
			uploadState = 1;
			RequestParams params = new RequestParams();
			if(!"".equals(leftBeforePhoto.getImgUrl())){
				params.put("leftbeforepic", leftBeforePhoto.getImgUrl());
			}
			if(!"".equals(rightBackPhoto.getImgUrl())){
				params.put("rightbackpic", rightBackPhoto.getImgUrl());
			}
			if(!"".equals(sidePhoto.getImgUrl())){
				params.put("sidepic", sidePhoto.getImgUrl());
			}
			if(!"".equals(dashboardPhoto.getImgUrl())){
				params.put("dashboardpic", dashboardPhoto.getImgUrl());
			}
			if(!"".equals(insidePhoto.getImgUrl())){
				params.put("insidepic", insidePhoto.getImgUrl());
			}
			if(!"".equals(enginePhoto.getImgUrl())){
				params.put("enginepic", enginePhoto.getImgUrl());
			}
			if(!"".equals(driverPhoto.getImgUrl())){
				params.put("driverpic", driverPhoto.getImgUrl());
			}
			// Codes are sent as strings. Unset ones go out as their defaults, e.g. countyid "0".
			params.put("cartype", carType + "");
			params.put("brandid", brandCode + "");
			params.put("categoryid", categoryCode + "");
			params.put("modelid", modelCode + "");
			params.put("color", colorCode + "");
			params.put("mileage", mileage);
			params.put("firsttime", firstRegisterTime);
			params.put("provinceid", provinceCode + "");
			params.put("cityid", cityCode + "");
			params.put("countyid", countyCode + "");
			if(!"".equals(price)){
				params.put("price", price);
			}
			params.put("combinationprice", combinationPrice);
			params.put("hastransferfee", transferFeeCode + "");
			params.put("telephone", telephone);
			params.put("bigdestroy", bigDestroyCode + "");
			params.put("protect4s", protect4sCode + "");
			params.put("emissionstandard", emissionCode + "");
			if(!"".equals(yearCheckEndTime)){
				params.put("yearcheckendtime", yearCheckEndTime);
			}
			if(!"".equals(compulsoryEndTime)){
				params.put("compulsoryendtime", compulsoryEndTime);
			}
			if(!"".equals(businessEndTime)){
				params.put("bussinessendtime", businessEndTime);
			}
			if(!"".equals(description)){
				params.put("description", description);
			}
			
			httpClient.post(mCtx,
					Constants.ADDUSEDCAR_URL,
					params, uploadCallback);
			
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_publish_car_layout);
		// Width defaults to 720. Height is width×56/74 with the multiply done first so integer
		// division keeps precision, e.g. 720 gives 544.
		int imageWidth = myShare.getInt("display_width",
				720);
		int imageHeight = imageWidth * 56/74;
		imageChooser = new ImageSelector(this,
						imageWidth, imageHeight, 350, 1);
		httpClient = HttpManager.getInstance(mCtx);
		// Only the first-registration dialog gets true.
		firstRegisterDialog = new DatePickerDialogHelper(this, uiHandler, 0, true);
		yearCheckDialog = new DatePickerDialogHelper(this, uiHandler, 1, false);
		compulsoryDialog = new DatePickerDialogHelper(this, uiHandler, 2, false);
		businessDialog = new DatePickerDialogHelper(this, uiHandler, 3, false);
		// Runs last, so every helper used by the click handlers already exists.
		initViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens the same exit confirmation as the title-bar button. super is not called for
		// any key, and every key returns false.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			showExitDialog();
			break;
		}
		return false;
	}
	/**
	 * Field initialisers run before onCreate, so these exist when initViews attaches them.
	 */
	private TextWatcher mileageWatcher = new DecimalWatcher1(this);
	private TextWatcher combinationPriceWatcher = new DecimalWatcher2(this);
	private TextWatcher priceWatcher = new DecimalWatcher3(this);
}
