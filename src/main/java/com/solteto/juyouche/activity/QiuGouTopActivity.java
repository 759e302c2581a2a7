/*
 * Buys top placement for a purchase demand with gold coins. initViews reads the balance, unit
 * price and maximum days from stored preferences and builds a single-choice dialog of day options,
 * shown when the day field is tapped. TopDialogClickListener handles the choice, and
 * GoldAmountWatcher watches the day field's text. Commit sends the demand id, the day text and the
 * cost text as a GET, with ExchangeCallback2 handling the reply; an empty day shows a toast.
 */
package com.solteto.juyouche.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.Constants;
import com.solteto.juyouche.R;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.http.HttpManager;
import com.solteto.juyouche.utils.CommonUtils;

public class QiuGouTopActivity extends BaseActivity implements OnClickListener {

	private TextView titleView = null;
	private TextView priceView = null;
	//天数View
	TextView dayView = null;
	private TextView goldView = null;
	TextView costView = null;
	//求购id
	private String demandId = "";
	
	//最长置顶天数
	private int dayCount = 1;
	//置顶单价
	int topPrice = 0;
	//金币余额
	int goldNum = 0;
	int goldCost = 0;
	
	private HttpManager httpClient = null;
	
	private String[] dayOptions =  null;
	private Dialog dayDialog = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qiugou_top);
		httpClient = HttpManager.getInstance(mCtx);
		demandId = getIntent().getStringExtra("id");
		initViews();
	}
	
	private void initViews(){
		//返回按钮
		findViewById(R.id.page_top_back).setOnClickListener(this);//返回按钮
		titleView = (TextView)findViewById(R.id.page_top_title);//顶部标题
		titleView.setText("置顶");
		priceView = (TextView)findViewById(R.id.activity_qiu_gou_top_textview_price);//单价
		dayView = (TextView)findViewById(R.id.activity_qiu_gou_top_textview_days);//天数
		dayView.setOnClickListener(this);//天数
		// textWatcher is set by a field initializer, which runs before onCreate, so it is non-null
		// here.
		dayView.addTextChangedListener(textWatcher);
		goldView = (TextView)findViewById(R.id.activity_qiu_gou_top_textview_gold);//金币余额
		costView = (TextView)findViewById(R.id.activity_qiu_gou_top_textview_cost);//消耗
		findViewById(R.id.activity_qiu_gou_top_button_commit).setOnClickListener(this);//提交按钮
		
		String goldString = myShare.getString("user_goldnum", "");
		if(!"".equals(goldString)){
			// A stored balance that is not a whole number makes parseInt throw
			// NumberFormatException; an empty string keeps the balance at 0.
			goldNum = Integer.parseInt(goldString);
		}
		goldView.setText(getString(R.string.gold_num, goldNum));
		
		topPrice = myShare.getInt("qiugou_top_price", 0);
		priceView.setText(getString(R.string.top_price_intro, topPrice));
		
		//置顶时长
		dayCount = myShare.getInt("qiugou_demandday", 1);
		//由dayCount决定
		dayOptions = new String[dayCount];
		for(int day = 1;day <= dayCount;day++){
			dayOptions[day - 1] = day + "天";
		}
		dayDialog = new AlertDialog.Builder(mCtx)
		.setSingleChoiceItems(dayOptions, 0, new TopDialogClickListener(this)).create();
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.page_top_back:
			finish();
			break;
		case R.id.activity_qiu_gou_top_textview_days://天数
			if(dayDialog != null){
				dayDialog.show();
			}
			break;
		case R.id.activity_qiu_gou_top_button_commit:
			// The day and gold values are sent as the text shown in dayView and costView.
			String day = dayView.getText().toString();
			if(!"".equals(day)){
				showProgress();
				//提交购买求购置顶
				RequestParams p = new RequestParams();
				p.put("id", demandId);
				//天数
				p.put("day", day);
				//金币数额
				p.put("goldnum", costView.getText().toString());
				httpClient.get(mCtx, Constants.OPERDEMAND_URL, p, callback);
			} else {
				CommonUtils.showToast(mCtx, "请选择天数");
			}
			break;
		}
	}
	
	private ApiCallback callback = new ExchangeCallback2(this);
	
	//设置输入框内容监听器
	TextWatcher textWatcher = new GoldAmountWatcher(this);

		
}
