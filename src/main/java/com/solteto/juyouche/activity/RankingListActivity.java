package com.solteto.juyouche.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;

import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.R;
import com.solteto.juyouche.http.ChatHelper;
import com.solteto.juyouche.utils.CommonUtils;

/**
 * 排行榜Activity,显示排行榜
 *
 */
public class RankingListActivity extends BaseActivity implements OnClickListener, OnCheckedChangeListener {

	//顶部返回
	private ImageView backView = null;
	private TextView titleView = null;
	//排行榜类型选择
	private RadioGroup tabGroup = null;
	private TextView firstTabView = null;
	private TextView secondTabView = null;
	//内容展示部分
	private LinearLayout contentLayout = null;
	//两个排行榜Fragment
	private RankingListFragment firstFragment = null;
	private RankingListFragment secondFragment = null;
	//Fragment管理器
	private FragmentManager fragmentManager = null;
	
	TextView messageCountView = null;
	
	private void initViews(){
		//顶部返回
		backView = (ImageView)findViewById(R.id.page_top_back);
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(this);
		titleView = (TextView)findViewById(R.id.page_top_title);
		titleView.setText(getString(R.string.ranking_list));
		//排行榜类型选择
		tabGroup = (RadioGroup)findViewById(R.id.ranking_activity_top_group);
		tabGroup.setOnCheckedChangeListener(this);
		firstTabView = (TextView)findViewById(R.id.ranking_activity_top_tab1);
		secondTabView = (TextView)findViewById(R.id.ranking_activity_top_tab2);
		//内容部分
		contentLayout = (LinearLayout)findViewById(R.id.ranking_activity_content);
		
		//底部导航栏
		findViewById(R.id.main_top_bar_1).setOnClickListener(this);
		findViewById(R.id.main_top_bar_4).setOnClickListener(this);
		//底部导航栏,聊天界面
		findViewById(R.id.main_top_bar_3).setOnClickListener(this);
		
		
		messageCountView = (TextView)findViewById(R.id.main_top_bar_message_count);
		
		fragmentManager = getSupportFragmentManager();
		
		//默认显示第一个榜单
		showTab(0);
	}

	/**
	 * 显示选定的Tab
	 * @param index 选择的
	 */
	private void showTab(int index) {
		updateTabColors(index);
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		hideFragments(transaction);
		switch (index) {
		case 0:
			if (firstFragment == null) {
				firstFragment = new RankingListFragment(mCtx, 0);
				transaction.add(R.id.ranking_activity_content, firstFragment);
			} else {
				transaction.show(firstFragment);
			}
			break;
		case 1:
			if (secondFragment == null) {
				secondFragment = new RankingListFragment(mCtx, 1);
				transaction.add(R.id.ranking_activity_content, secondFragment);
			} else {
				transaction.show(secondFragment);
			}
			break;
		default:
			break;
		}
		transaction.commit();
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch(checkedId){
		case R.id.ranking_activity_top_radio1://查看第一个榜单
			showTab(0);
			break;
		case R.id.ranking_activity_top_radio2://查看第二个榜单
			showTab(1);
			break;
		default:
			break;
		}
	}
	
	private void hideFragments(FragmentTransaction transaction) {
		if (firstFragment != null) {
			transaction.hide(firstFragment);
		}
		if (secondFragment != null) {
			transaction.hide(secondFragment);
		}
	}
	
	/**
	 * 消息广播接收器,负责更新消息数量
	 */
	private MessageCountReceiver5 messageReceiver = null;
	
	/**
	 * 注册通信广播接收器
	 */
	private void registerMessageReceiver(){
		messageReceiver = new MessageCountReceiver5(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("android.chat.message.count");
		registerReceiver(messageReceiver, intentFilter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ranking_list);
		initViews();
		//注册聊天信息接收广播,更新底部数字
		registerMessageReceiver();
	}
	
	/**
	 * 更新Tab的颜色
	 * @param index 选中的索引
	 */
	private void updateTabColors(int index){
		switch(index){
		case 0:
			firstTabView.setBackgroundColor(getResources().getColor(R.color.green));
			secondTabView.setBackgroundColor(getResources().getColor(R.color.light_gray));
			break;
		case 1:
			firstTabView.setBackgroundColor(getResources().getColor(R.color.light_gray));
			secondTabView.setBackgroundColor(getResources().getColor(R.color.green));
			break;
		}
	}



	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.page_top_back://顶部,返回
			finish();
			break;
		case R.id.main_top_bar_1:
			intent.setClass(mCtx, MainActivity.class);
			startActivity(intent);
			break;
		case R.id.main_top_bar_3://底部,消息
			if(myShare.getBoolean("app_login", false)){
				intent.setClass(mCtx, ChatMainActivity.class);
				startActivity(intent);
			} else {
				intent.setClass(mCtx, LoginActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.main_top_bar_4:
			if(myShare.getBoolean("app_login", false)) {
				//跳转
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
	protected void onDestroy() {
		//注销广播接收器,与onCreate中的注册配对
		unregisterReceiver(messageReceiver);
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		int messageCount = ChatHelper.loginCount;
		CommonUtils.setUnreadCount(messageCountView, messageCount);
		super.onResume();
	}

}
