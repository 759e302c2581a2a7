/*
 * Collects purchase-request filter criteria and opens QiuGouFilterResultActivity with them, either
 * as a keyword-only search or as a combined filter. Three child screens, started with request
 * codes 100, 200 and 300, return the brand/category/model, province and colour choices, and
 * onActivityResult stores them in fields. The range bar listener keeps the price strings up to
 * date. The stored codes, province ids and price strings go into a bundle only when the filter
 * button is pressed, while the display strings stay on this screen. A broadcast receiver is
 * registered in onCreate and unregistered in onDestroy, and onResume refreshes the unread badge
 * from ChatHelper.loginCount.
 */
package com.solteto.juyouche.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.R;
import com.solteto.juyouche.http.ChatHelper;
import com.solteto.juyouche.rangebar.OnRangeBarChangeListener;
import com.solteto.juyouche.rangebar.RangeBar;
import com.solteto.juyouche.utils.CommonUtils;

/**
 * 求购信息筛选
 */
public class QiuGouFilterActivity extends BaseActivity implements OnClickListener, OnRangeBarChangeListener {
	private TextView titleView = null;
	private EditText keywordEdit = null;
	private TextView filterText = null;
	private TextView provinceText = null;
	private TextView parameterText = null;
	private RangeBar priceRangeBar = null;
	
	TextView unreadCountView = null;
	
	private FilterMessageReceiver messageReceiver = null;
	
	/**
	 * Both values are taken straight from priceOptions. In filter mode the result screen always
	 * sends minPrice and drops maxPrice when it equals "不限", so until the bar moves these defaults
	 * mean "from 0 with no upper limit".
	 */
	private String minPrice = "0"; // 交易价格
	private String maxPrice = "不限";
	private String[] priceOptions = null; // 价格选项
	
	private String filterContent = ""; // 品牌等车辆信息筛选结果
	/**
	 * Zero in any of these three codes means that level is unset, and the result screen leaves
	 * zero codes out of its request.
	 */
	private int brandCode = 0; // 品牌Code
	private int categoryCode = 0; // 品系Code
	private int modelCode = 0; // 车型Code
	/**
	 * An empty string means no province filter; the result screen only sends provinces when this
	 * is non-empty.
	 */
	private String provinceIds = ""; // 省份Id
	private String provinceNames = ""; // 省份名称
	private String parameterContent = ""; // 车辆详细参数筛选结果
	/**
	 * Filled from the parameter screen's "code" extra; 0 means no colour was chosen and is left
	 * out of the request.
	 */
	private int colorId = 0; // 颜色id
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qiugou_filter);
		
		initViews();
		// Registered here and released in onDestroy, so each create/destroy pair stays balanced.
		registerMessageReceiver();
	}
	
	@Override
	protected void onResume() {
		// Reads the shared count on each resume, so the badge shows the current value whenever the
		// user comes back to this screen.
		int messageCount = ChatHelper.loginCount;
		CommonUtils.setUnreadCount(unreadCountView, messageCount);
		super.onResume();
	}
	
	// 注册消息
	private void registerMessageReceiver() {
		messageReceiver = new FilterMessageReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.chat.message.count");
		registerReceiver(messageReceiver, filter);
	}
	
	@Override
	protected void onDestroy() {
		unregisterReceiver(messageReceiver);
		super.onDestroy();
	}
	
	private void initViews() {
		findViewById(R.id.ssdk_back_image).setOnClickListener(this);
		titleView = (TextView)findViewById(R.id.ssdk_title_textview);
		titleView.setText("筛选求购");
		
		keywordEdit = (EditText)findViewById(R.id.filter_keyword_edittext);
		findViewById(R.id.filter_keyword_button).setOnClickListener(this);
		
		findViewById(R.id.carfilter_brand_layout).setOnClickListener(this);
		filterText = (TextView)findViewById(R.id.filter_filter_textview);
		
		findViewById(R.id.filter_address_layout).setOnClickListener(this);
		provinceText = (TextView)findViewById(R.id.filter_address_textview);
		
		findViewById(R.id.filter_parameter_layout).setOnClickListener(this);
		parameterText = (TextView)findViewById(R.id.filter_parameter_textview);
		
		// The bar gets one tick per entry in qiugou_price_options, so the indices it reports to
		// onRangeChangeListener line up with priceOptions.
		priceOptions = getResources().getStringArray(R.array.qiugou_price_options);
		priceRangeBar = (RangeBar)findViewById(R.id.filter_price_rangebar);
		priceRangeBar.setValues(priceOptions);
		priceRangeBar.setTickCount(priceOptions.length);
		priceRangeBar.setTickHeight(0);
		priceRangeBar.setBarWeight(1);
        priceRangeBar.setThumbRadius(-1);
        priceRangeBar.setOnRangeBarChangeListener(this);
		
		findViewById(R.id.filter_filter_button).setOnClickListener(this);
		
		unreadCountView = (TextView)findViewById(R.id.main_message_text);
		findViewById(R.id.main_home_layout).setOnClickListener(this);
		findViewById(R.id.main_message_layout).setOnClickListener(this);
		findViewById(R.id.main_my_layout).setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ssdk_back_image:
				finish();
				break;
				
			case R.id.main_home_layout:
				// intent, mCtx and myShare come from BaseActivity. Every navigation branch here
				// reuses the same intent object, and setClass retargets it each time.
				intent.setClass(mCtx, MainActivity.class);
				startActivity(intent);
				break;
			case R.id.main_message_layout:
				// The chat screen needs the "app_login" flag in shared preferences; without it the
				// user is sent to LoginActivity instead.
				if (myShare.getBoolean("app_login", false)) {
					intent.setClass(mCtx, ChatMainActivity.class);
					startActivity(intent);
				} else {
					intent.setClass(mCtx, LoginActivity.class);
					startActivity(intent);
				}
				break;
			case R.id.main_my_layout:
				if (myShare.getBoolean("app_login", false)) {
					intent.setClass(mCtx, MyCenterActivity.class);
					startActivity(intent);
				} else {
					intent.setClass(mCtx, LoginActivity.class);
					startActivity(intent);
				}
				break;
				
			case R.id.filter_keyword_button:
				// Keyword search builds its own new Intent and sets onlyKey to true, so the result
				// screen ignores all filter fields and sends only searchkey. If the input is blank
				// after trimming, a toast is shown instead.
				String key = keywordEdit.getText().toString().trim();
				if (!"".equals(key)) {
					Intent searchIntent = new Intent(this, QiuGouFilterResultActivity.class);
					Bundle b = new Bundle();
					b.putBoolean("onlyKey", true);
					b.putString("searchkey", key);
					searchIntent.putExtras(b);
					startActivity(searchIntent);
				} else {
					CommonUtils.showToast(mCtx, "请输入搜索信息");
				}
				break;
				
			case R.id.carfilter_brand_layout:
				// Request codes 100, 200 and 300 must match the cases in onActivityResult, which
				// uses them to route each child's result to the right fields.
				intent.setClass(this, BrandFilterActivity.class);
				intent.putExtra("isPublic", false);
				startActivityForResult(intent, 100);
				break;
				
			case R.id.filter_address_layout:
				intent.setClass(mCtx, QiuGouAddressActivity.class);
				intent.putExtra("isHead", true);
				startActivityForResult(intent, 200);
				break;
				
			case R.id.filter_parameter_layout:
				intent.setClass(mCtx, FilterCarParameActivity.class);
	            intent.putExtra("parameType", 7);
	            startActivityForResult(intent, 300);
	            break;
				
			case R.id.filter_filter_button:
				// Only codes, ids and price strings are sent; filterContent, provinceNames and
				// parameterContent are display text and stay on this screen.
				intent.setClass(mCtx, QiuGouFilterResultActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("onlyKey", false);
                bundle.putInt("brand_code", brandCode);
                bundle.putInt("category_code", categoryCode);
                bundle.putInt("model_code", modelCode);
                bundle.putString("province_ids", provinceIds);
                bundle.putInt("color_id", colorId);
                bundle.putString("min_price", minPrice);
                bundle.putString("max_price", maxPrice);
                intent.putExtras(bundle);
                startActivity(intent);
				
				break;
				
			default:
				break;
		}
	}
	
	@Override
	public void onRangeChangeListener(RangeBar b, int mIndex, int pIndex)
	{
		// Switching on the view id lets one listener serve several bars, though only the price bar
		// is wired here. For example, thumbs at indices 1 and 3 set minPrice to priceOptions[1]
		// and maxPrice to priceOptions[3].
		switch (b.getId()) {
			case R.id.filter_price_rangebar:
				minPrice = priceOptions[mIndex];
				maxPrice = priceOptions[pIndex];
				break;
	
			default:
				break;
		}
	}
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 100:
                // A cancelled result leaves all earlier selections as they were.
                if (resultCode == Activity.RESULT_OK) {
                    int filterId = data.getIntExtra("filterId", 0);
                    filterContent = data.getStringExtra("content");
                    filterText.setText(filterContent);
                    // filterId tells how deep the brand choice went: 1 keeps only the brand, 2
                    // adds the category and 3 adds the model. The lower levels are reset to 0 so a
                    // stale category or model from an earlier pick never stays behind a new brand.
                    // Any other id clears all three.
                    switch (filterId) {
                        case 1:
                            brandCode = data.getIntExtra("brandCode", 0);
                            categoryCode = 0;
                            modelCode = 0;
                            break;
                        case 2:
                            brandCode = data.getIntExtra("brandCode", 0);
                            categoryCode = data.getIntExtra("categoryCode", 0);
                            modelCode = 0;
                            break;
                        case 3:
                            brandCode = data.getIntExtra("brandCode", 0);
                            categoryCode = data.getIntExtra("categoryCode", 0);
                            modelCode = data.getIntExtra("modelCode", 0);
                            break;
                        default:
                            brandCode = 0;
                            categoryCode = 0;
                            modelCode = 0;
                            break;
                    }
                }
                break;
                
            case 200:
                if (resultCode == Activity.RESULT_OK) {
                    // provIds feeds the request, while provNames is only shown in provinceText.
                    provinceIds = data.getStringExtra("provIds");
                    provinceNames = data.getStringExtra("provNames");
                    provinceText.setText(provinceNames);
                }
                break;
                
            case 300:
                if (resultCode == Activity.RESULT_OK) {
                    parameterContent = data.getStringExtra("content");
                    // The parameter screen, opened with parameType 7, returns the colour as
                    // "code"; a missing extra falls back to 0, which means no colour filter.
                    colorId = data.getIntExtra("code", 0);
                    parameterText.setText(parameterContent);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
