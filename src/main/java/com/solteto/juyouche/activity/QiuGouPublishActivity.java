/*
 * Builds a purchase-request form and submits it to the server. Tapping a row opens a picker
 * activity with its own request code (100 to 800, car age excepted). onActivityResult stores the
 * returned codes and labels in fields and shows the label. Three radio groups set 0/1 flags, and
 * the car-age row opens a dialog listing recent years. On publish, the form checks brand, car age,
 * emission standard, location and phone in that order, toasting the first one missing, then posts
 * the fields as RequestParams, leaving out unset optional ones, with PublishCallback handling the
 * reply.
 */
package com.solteto.juyouche.activity;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.Constants;
import com.solteto.juyouche.R;
import com.solteto.juyouche.adapter.SelectableStringAdapter;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.http.HttpManager;
import com.solteto.juyouche.utils.CommonUtils;

import java.util.Calendar;

public class QiuGouPublishActivity extends BaseActivity implements
		OnClickListener, OnCheckedChangeListener {
	
	private RelativeLayout brandLayout = null;//品牌车系车型
	private String brandName = "";//品牌车系车型名称
	
	/**
	 * Brand, series and model ids from the brand picker; 0 means not chosen, and a 0 model id is
	 * left out of the request.
	 */
	private int brandCode = 0;//品牌
	private int categoryCode = 0;//车系
	private int modelCode = 0;//车型
	
	private String provinceIds = "";//地区码集合
	private String provinceNames = "";//地区名称集合
	
	/**
	 * minPrice is sent only after a price other than "不限" has been picked.
	 */
	private int minPrice;//最小价格
	/**
	 * When maxPrice is -1, no "maxprice" parameter is sent, so the range has no upper end.
	 */
	private int maxPrice;//最大价格,-1表示不限
	//默认为,不限
	private String priceText = "不限";
	
	private String colorName = "";//颜色名称
	private int colorCode = 0;//颜色编号
	
	/**
	 * Both car-age bounds are read from parallel resource arrays by the picker's index. maxCarAge
	 * 0 means nothing chosen, so neither bound is sent, and -1 as the upper bound sends only the
	 * minimum.
	 */
	int minCarAge;//车龄下限
	int maxCarAge;//车龄上限
	/**
	 * The three flags are sent as 0 or 1 on every publish, and the radio groups overwrite them in
	 * onCheckedChanged.
	 */
	private int transferFeeFlag = 0;//是否包含过户费,1表示是,0表示否
	private int bigDestroyFlag = 0;//大碰撞
	/**
	 * This flag starts at 1 while the other two start at 0, so it is sent as 1 unless group 3
	 * changes.
	 */
	private int protect4sFlag = 1;//4s保养
	/**
	 * The distance range is sent only when minDistance is non-zero, and maxDistance -1 leaves out
	 * the upper bound.
	 */
	private int minDistance;//里程数下限
	private int maxDistance;//里程数上限
	/**
	 * While this stays -1, publish stops with the missing-emission toast.
	 */
	private int emissionCode = -1;//排放标准,-1表示未选
	TextView carAgeView;//车龄展示view
	private TextView distanceView;//里程数展示view
	private TextView emissionView = null;//排放标准展示view
	
	private EditText phoneEdit;//联系电话编辑框
	/**
	 * Location ids, where 0 means the level is not set. Publish needs the province or the city to
	 * be non-zero, and all three ids are always sent.
	 */
	private int provinceCode = 0;//收车省份
	private int cityCode = 0;//收车城市
	private int countyCode = 0;//收车区县
	private TextView locationText;//收车地址
	private String tempText = "";
	
	private TextView titleView = null;
	private TextView brandView = null;//品牌车系车型view
	private TextView provinceView = null;//收购地区
	private TextView priceView = null;//价格区间view
	private TextView colorView = null;//颜色view
	
	private EditText descriptionEdit = null;//描述信息
	
	
	private HttpManager httpClient = null;
	
	//车龄数据
	String carYears[];
	
	
	
	/**
	 * Binds every view and registers this activity as click and check listener. It must run after
	 * setContentView, or findViewById returns null.
	 */
	private void initViews(){
		//顶部返回按钮及标题
		findViewById(R.id.page_top_back).setOnClickListener(this);
		titleView = (TextView)findViewById(R.id.page_top_title);
		titleView.setText("发布求购信息");
		
		//---------车品牌车系部分
		brandLayout = (RelativeLayout)findViewById(R.id.qiugou_publish_layout1);
		brandLayout.setOnClickListener(this);
		brandView = (TextView)findViewById(R.id.qiugou_publish_brands);
		
		//---------收车地点
		findViewById(R.id.qiugou_publish_layout2).setOnClickListener(this);
		provinceView = (TextView)findViewById(R.id.qiugou_publish_provinces);
		
		//--------收车价格
		findViewById(R.id.qiugou_publish_layout3).setOnClickListener(this);
		priceView = (TextView)findViewById(R.id.qiugou_publish_prices);
		
		//--------车身颜色
		findViewById(R.id.qiugou_publish_layout4).setOnClickListener(this);
		colorView = (TextView)findViewById(R.id.qiugou_publish_colors);
		
		//-------车龄要求
		carAgeView = (TextView)findViewById(R.id.qiugou_publish_car_ages);
		carAgeView.setOnClickListener(this);
		
		//-------备注(描述)
		descriptionEdit = (EditText)findViewById(R.id.qiugou_publish_description);
		
		//-------发布按钮
		findViewById(R.id.quigou_publish_btn).setOnClickListener(this);
		
		
		
		((RadioGroup)findViewById(R.id.qiugou_publish_no_group1)).setOnCheckedChangeListener(this);
		((RadioGroup)findViewById(R.id.qiugou_publish_no_group2)).setOnCheckedChangeListener(this);
		((RadioGroup)findViewById(R.id.qiugou_publish_no_group3)).setOnCheckedChangeListener(this);
		findViewById(R.id.qiugou_publish_layout5).setOnClickListener(this);//排放标准
		emissionView = (TextView)findViewById(R.id.qiugou_publish_emissions);
		distanceView = (TextView)findViewById(R.id.qiugou_publish_distance);//运行路程
		findViewById(R.id.qiugou_publish_layout6).setOnClickListener(this);//选择路程
		findViewById(R.id.qiugou_publish_layout7).setOnClickListener(this);//收购地点
		locationText = (TextView)findViewById(R.id.qiugou_publish_location);//收购地点展示
		
		//--------联系电话
		phoneEdit = (EditText)findViewById(R.id.qiugou_publish_phone);
		// Prefills the phone from the stored contact number, so the phone check passes unless the
		// user clears the field.
		phoneEdit.setText(myShare.getString("user_contacts_phone", ""));
		
		//初始化车龄的数据
		Calendar c = Calendar.getInstance();
		// If the current year is Y, the seven entries are Y, Y-1 … Y-6, each followed by "年".
		int year = c.get(Calendar.YEAR);
		carYears = new String[7];
		for(int index = 0; index < 7; index++){
			carYears[index] = String.format("%1$d年", year - index);
		}
	}

	
	
	/**
	 * Each request code matches the one its row passes to startActivityForResult in onClick. A
	 * result other than RESULT_OK leaves the earlier choice in place.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		
		//根据请求码,判断是哪个Activity返回
		switch(requestCode){
		case 100://品牌车系车型
			if(resultCode == RESULT_OK){
				//设置TextView显示
				int filterType = data.getIntExtra("filterId", 0);
				//获取真正的名字
				brandName = data.getStringExtra("content");
				brandView.setText(brandName);
				
				//根据选择的不同,展示的内容也有所不同
				switch (filterType) {
				//只选中品牌
				case 1:
					brandCode = data.getIntExtra("brandCode", 0);
					break;
					
				//选中车系
				case 2:
					brandCode = data.getIntExtra("brandCode", 0);
					categoryCode = data.getIntExtra("categoryCode", 0);
					
					//对车型重新赋值
					modelCode = 0;
					
					break;
					
				//选中车型
				case 3:
					brandCode = data.getIntExtra("brandCode", 0);
					categoryCode = data.getIntExtra("categoryCode", 0);
					modelCode = data.getIntExtra("modelCode", 0);
					break;
					
				default:
					break;
				}
			}
			break;
		case 200://收购地区
			if(resultCode == RESULT_OK){
				//保存真正需要的数据
				provinceIds = data.getStringExtra("provIds");
				provinceNames = data.getStringExtra("provNames");
				
				//设置View
				provinceView.setText(provinceNames);
			}
			break;
		case 300://价格区间
			if(resultCode == RESULT_OK){
				priceText = data.getStringExtra("content");
				// A max of -1 from the picker marks an open-ended range, which publish honours by
				// leaving out maxprice.
				minPrice = data.getIntExtra("min", 0);
				maxPrice = data.getIntExtra("max", 1);
				priceView.setText(priceText);
			}
			break;
		case 400://颜色
			if(resultCode == RESULT_OK){
				colorName = data.getStringExtra("content");
				colorCode = data.getIntExtra("code", 0);
				colorView.setText(colorName);
			}
			break;
		case 500://排放标准
			if(resultCode == RESULT_OK){
				// Falls back to -1 when the extra is absent, which keeps publish blocked.
				emissionCode = data.getIntExtra("code", -1);
				String emissionContent = data.getStringExtra("content");
				emissionView.setText(emissionContent);
			}
			break;
		case 600://收车地点
			if(resultCode == RESULT_OK){
				// type 0 clears all three ids ("不限"), so publish then still reports the city as
				// missing. Types 1, 2 and 3 keep county, city or province as the deepest level and
				// zero the levels below.
				int type = data.getIntExtra("type", 0);
				
				switch (type) {
				case 0:
					provinceCode = 0;
					cityCode = 0;
					countyCode = 0;
					locationText.setText("不限");
					break;
					
				//区县
				case 1:
					provinceCode = data.getIntExtra("prov_code", 0);
					String prov1 = data.getStringExtra("prov_name");
					
					cityCode = data.getIntExtra("city_code", 0);
					String city1 = data.getStringExtra("city_name");
					
					countyCode = data.getIntExtra("country_code", 0);
					String county = data.getStringExtra("country_name"); 
					
					locationText.setText(prov1
							+ " " + city1 + " " + county);
					break;
					
				case 2:
					provinceCode = data.getIntExtra("prov_code", 0);
					String prov2 = data.getStringExtra("prov_name");
					
					cityCode = data.getIntExtra("city_code", 0);
					String city2 = data.getStringExtra("city_name");
					
					countyCode = 0;
					
					locationText.setText(prov2
							+ " " + city2);
					break;
					
				case 3:
					provinceCode = data.getIntExtra("prov_code", 0);
					String prov3 = data.getStringExtra("prov_name");
					
					cityCode = 0;
					countyCode = 0;
					locationText.setText(prov3);
					break;
					
				default:
					break;
				}
			}
			break;
			
		case 700://车龄要求
			if(resultCode == RESULT_OK){
				String carAge = data.getStringExtra("content");
				// carAgeCode indexes both car_ages_down and car_ages_up. For example, code 2 takes
				// element 2 of each array as the lower and upper bound, and a null label leaves
				// the old bounds untouched.
				int carAgeCode = data.getIntExtra("code", 0);
				if(carAge != null){
					carAgeView.setText(carAge);
					//保存车龄要求
					minCarAge = mCtx.getResources().getIntArray(R.array.car_ages_down)[carAgeCode];
					maxCarAge = mCtx.getResources().getIntArray(R.array.car_ages_up)[carAgeCode];
				}
			}
			break;
			
		case 800://运行路程
			if(resultCode == RESULT_OK){
				String distance1 = data.getStringExtra("content");
				int distanceCode = data.getIntExtra("code", 0);
				if(distance1 != null){
					distanceView.setText(distance1);
					// Same index lookup as car age, using the distances_down and distances_up
					// arrays.
					minDistance = mCtx.getResources().getIntArray(R.array.distances_down)[distanceCode];
					maxDistance = mCtx.getResources().getIntArray(R.array.distances_up)[distanceCode];
				}
			}
			break;
			
		default:
			break;
		}
		
		
		super.onActivityResult(requestCode, resultCode, data);
	}



	/**
	 * The group id picks which flag to set. Groups 1 and 2 become 1 only for their second radio,
	 * group 3 only for its first, and any other id, including a cleared group, gives 0.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch(group.getId()){
		case R.id.qiugou_publish_no_group1:
			if(R.id.qiugou_publish_radio1_2 == checkedId){//是
				transferFeeFlag = 1;
			} else {//不是或者未选定(默认)
				transferFeeFlag = 0;
			}
			break;
		case R.id.qiugou_publish_no_group2:
			if(R.id.qiugou_publish_radio2_2 == checkedId){//是
				bigDestroyFlag = 1;
			} else {//不是或者未选定(默认)
				bigDestroyFlag = 0;
			}
			break;
		case R.id.qiugou_publish_no_group3:
			if(R.id.qiugou_publish_radio3_1 == checkedId){//是
				protect4sFlag = 1;
			} else {//不是或者未选定(默认)
				protect4sFlag = 0;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Routes each tap: the back button closes the screen, picker rows start an activity for a
	 * result, the car-age row shows a dialog, and the publish button validates and submits.
	 */
	@Override
	public void onClick(View view) {
		
		switch(view.getId()){
		case R.id.page_top_back:
			finish();
			break;
			
		case R.id.qiugou_publish_layout1://品牌车系车型
			intent.setClass(this, BrandFilterActivity.class);
			intent.putExtra("isPublic", true);
			intent.putExtra("isQiuGou", true);
			startActivityForResult(intent, 100);
			break;
			
		case R.id.qiugou_publish_layout2://收购地区
			intent.setClass(this, QiuGouAddressActivity.class);
			startActivityForResult(intent, 200);
			break;
			
		case R.id.qiugou_publish_layout3://价格区间
			intent.setClass(mCtx, QiuGouPriceSelector.class);
			startActivityForResult(intent, 300);
			break;
			
		case R.id.qiugou_publish_layout4://车身颜色
			intent.setClass(mCtx, FilterCarParameActivity.class);
			// parameType selects the list FilterCarParameActivity shows: 7 for colour here, 5 for
			// emission and 8 for distance below. Each returns "code" and "content".
			intent.putExtra("parameType", 7);
			startActivityForResult(intent, 400);
			break;
			
		case R.id.qiugou_publish_car_ages://车龄要求
			//弹出对话框
			Builder builder2 = new Builder(this);
			builder2.setTitle("请选择车龄:");
			
			
			// The year list is shown through SelectableStringAdapter, and PublishTypeClickListener
			// receives the tap on an entry.
			builder2.setAdapter(new SelectableStringAdapter(this, R.layout.item_simple_text, 
					R.id.item_simple_text, carYears, 0), new PublishTypeClickListener(this));
			
			AlertDialog dialog = builder2.create();
			dialog.show();
			break;
			
		case R.id.qiugou_publish_layout5://排放标准
			intent.setClass(this, FilterCarParameActivity.class);
			intent.putExtra("parameType", 5);
			startActivityForResult(intent, 500);
			break;
			
		case R.id.qiugou_publish_layout6://运行路程
			intent.setClass(mCtx, FilterCarParameActivity.class);
			intent.putExtra("parameType", 8);
			startActivityForResult(intent, 800);
			break;
			
		case R.id.qiugou_publish_layout7://收车地点
			intent.setClass(this, PublishCarAddressActivity.class);
			startActivityForResult(intent, 600);
			break;
			
		case R.id.quigou_publish_btn://发布求购信息
			//检查各种重要参数是否完整
			if(!"".equals(brandView.getText().toString())){
				// Restores the white background in case an earlier failed attempt turned the brand
				// row red.
				brandLayout.setBackgroundResource(R.drawable.selector_rectangle_left_white);
				
				// Checks run in a fixed order and only the first missing item is reported, so
				// fixing one can reveal the next.
				if("".equals(carAgeView.getText().toString())){
					CommonUtils.showToast(this, getString(R.string.lack_car_age));
				} else if(emissionCode == -1){//排放标准
					CommonUtils.showToast(mCtx, getString(R.string.lack_emission));
				} else if(provinceCode == 0 && cityCode == 0){
					CommonUtils.showToast(mCtx, getString(R.string.lack_city));
				} else if("".equals(phoneEdit.getText().toString())){
					CommonUtils.showToast(mCtx, getString(R.string.lack_phone));
				} else{
					//不论车系车型是否为选择,品牌都是必选的
					showProgress();
					RequestParams p = new RequestParams();
					p.put("brandid", brandCode);//品牌id
					p.put("categoryid", categoryCode);//车系id
					//如果车型选择了,需要
					if(modelCode != 0){
						p.put("modelid", modelCode);
					}
					p.put("name", brandName);//求购名称
					
					//可选项-收车省份
					if(!"".equals(provinceIds)){
						p.put("provinces", provinceIds);
					}
					
					//颜色,选择后才传递
					if(colorCode != 0){
						p.put("color", colorCode);
					}
					
					//价格,不限时不传递
					if(!"不限".equals(priceText)){
						p.put("minprice", minPrice);
						if(maxPrice != -1){
							p.put("maxprice", maxPrice);
						}
					}
					
					//车龄
					if(maxCarAge != 0){
						p.put("minCarAge", minCarAge);
						if(maxCarAge != -1){
							p.put("maxCarAge", maxCarAge);
						}
					}
					
					//三个是否
					p.put("hastransferfee", transferFeeFlag);//过户费
					p.put("bigdestroy", bigDestroyFlag);//大损伤
					p.put("protect4s", protect4sFlag);//4s保养
					
					//表显里程
					//可选的
					if(minDistance != 0){
						p.put("minDistance", minDistance);
						if(maxDistance != -1){
							p.put("maxDistance", maxDistance);
						}
					}
					
					//排放标准,必选项
					p.put("emissionstandard", emissionCode);
					
					//联系电话
					p.put("telephone", phoneEdit.getText().toString());
					
					// Location ids are always sent, with 0 for any level left unset.
					p.put("provinceid", provinceCode);
					p.put("cityid", cityCode);
					p.put("countyid", countyCode);
					
					//备注可选
					if(!"".equals(descriptionEdit.getText().toString())){
						p.put("description", descriptionEdit.getText().toString());
					}
					
					//提交给服务器
					httpClient.post(mCtx, Constants.ADDDEMAND_URL, p, callback);
					}
			} else {//用户未选择品牌
				CommonUtils.showToast(mCtx, getString(R.string.lack_brand));
				// Marks the brand row red until a later publish finds a brand and resets it.
				brandLayout.setBackgroundResource(R.drawable.selector_rectangle_left_red);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * httpClient is obtained before initViews so it is ready by the time publish can be tapped.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_publish_qiugou);
		
		httpClient = HttpManager.getInstance(mCtx);
		
		initViews();
	}
	
	/**
	 * 数据发布结果回调
	 */
	private ApiCallback callback = new PublishCallback(this);
}
