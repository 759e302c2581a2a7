package com.solteto.juyouche.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.Constants;
import com.solteto.juyouche.R;
import com.solteto.juyouche.http.ChatHelper;
import com.solteto.juyouche.utils.CommonUtils;

/**
 * 消息：会话列表（ConversationListFragment），未读角标和底部菜单
 */
public class ChatMainActivity extends BaseActivity implements OnFriendListChangedListener, View.OnClickListener {

	TextView unreadBadge = null;
	ConversationListFragment conversationFragment = null;
	// 好友页用它提示登录超时
	Handler handler = new ChatMainHandler(this);
	private ChatMainReceiver messageReceiver = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat_main);
		unreadBadge = (TextView) findViewById(R.id.public_bom_tab_chat_count_tv);
		findViewById(R.id.public_bom_tab_main_layout).setOnClickListener(this);
		findViewById(R.id.public_bom_tab_person_center_layout).setOnClickListener(this);
		conversationFragment = new ConversationListFragment(mCtx);
		getSupportFragmentManager().beginTransaction().add(R.id.chat_container, conversationFragment).commit();
		messageReceiver = new ChatMainReceiver(this);
		registerReceiver(messageReceiver, new IntentFilter("android.chat.message.count"));
	}

	/**
	 * 好友删除后会话也少了，重新加载
	 */
	@Override
	public void refresh() {
		conversationFragment.loadConversations();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.public_bom_tab_main_layout:
			intent.setClass(mCtx, MainActivity.class);
			startActivity(intent);
			break;
		case R.id.public_bom_tab_person_center_layout:
			intent.setClass(mCtx, myShare.getBoolean(Constants.APP_LOGIN, false) ? MyCenterActivity.class : LoginActivity.class);
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		CommonUtils.setUnreadCount(unreadBadge, ChatHelper.loginCount);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(messageReceiver);
		super.onDestroy();
	}
}
