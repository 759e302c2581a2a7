/*
 * Hosts the chat home screen. A radio group switches between conversation, friend and group
 * fragments in one container, and bottom tabs lead to the main screen or the personal center. The
 * conversation fragment is added at startup and the other two on first selection; after that, tabs
 * are hidden and shown rather than replaced, so each keeps its instance. The unread badge is set
 * from ChatHelper.loginCount on every resume, and a receiver for "android.chat.message.count" is
 * registered in onCreate and unregistered in onDestroy.
 */
package com.solteto.juyouche.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.Constants;
import com.solteto.juyouche.R;
import com.solteto.juyouche.http.ChatHelper;
import com.solteto.juyouche.utils.CommonUtils;

/**
 * 消息：会话、好友、群组三个页签，标题进添加好友，未读角标和底部菜单
 */
public class ChatMainActivity extends BaseActivity implements OnFriendListChangedListener, View.OnClickListener,
		RadioGroup.OnCheckedChangeListener {

	TextView unreadBadge = null;
	ConversationListFragment conversationFragment = null;
	// 好友页用它提示登录超时
	Handler handler = new ChatMainHandler(this);
	private ChatMainReceiver messageReceiver = null;
	// 会话、好友、群组页，用到时才建
	private Fragment[] tabs = new Fragment[3];
	private View[] tabLines = null;
	/**
	 * Index of the visible fragment, which is hidden on the next switch; the starting value 0
	 * matches the fragment added in onCreate.
	 */
	private int shownTab = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat_main);
		unreadBadge = (TextView) findViewById(R.id.public_bom_tab_chat_count_tv);
		findViewById(R.id.public_bom_tab_main_layout).setOnClickListener(this);
		findViewById(R.id.public_bom_tab_person_center_layout).setOnClickListener(this);
		findViewById(R.id.chat_title_layout).setOnClickListener(this);
		((RadioGroup) findViewById(R.id.chat_radio_group)).setOnCheckedChangeListener(this);
		tabLines = new View[] { findViewById(R.id.chat_bom_line), findViewById(R.id.friend_bom_line), findViewById(R.id.group_bom_line) };
		conversationFragment = new ConversationListFragment(mCtx);
		// Stored in tabs[0] so the first switch away can hide it.
		tabs[0] = conversationFragment;
		getSupportFragmentManager().beginTransaction().add(R.id.chat_container, conversationFragment).commit();
		messageReceiver = new ChatMainReceiver(this);
		// Must stay paired with the unregisterReceiver call in onDestroy.
		registerReceiver(messageReceiver, new IntentFilter("android.chat.message.count"));
	}

	/**
	 * 好友删除后会话也少了，重新加载
	 */
	@Override
	public void refresh() {
		// Called through OnFriendListChangedListener; it reloads the conversation fragment even
		// while another tab is showing.
		conversationFragment.loadConversations();
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any id other than the friend or group button maps to 0. For example, from conversations,
		// checking friends hides tabs[0], finds tabs[1] null, then creates a FriendListFragment
		// with the handler and adds it. The next time friends is checked, that fragment is only
		// shown.
		int tab = checkedId == R.id.chat_radio_my_friend ? 1 : checkedId == R.id.chat_radio_my_group ? 2 : 0;
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().hide(tabs[shownTab]);
		if (tabs[tab] == null) {
			// Only the friend fragment receives the handler; index 2 gets a GroupListFragment2.
			tabs[tab] = tab == 1 ? new FriendListFragment(mCtx, handler) : new GroupListFragment2(mCtx);
			transaction.add(R.id.chat_container, tabs[tab]);
		} else {
			transaction.show(tabs[tab]);
		}
		transaction.commit();
		// Exactly one underline is left visible, the one at the new tab index.
		for (int i = 0; i < tabLines.length; i++) {
			tabLines[i].setVisibility(i == tab ? View.VISIBLE : View.INVISIBLE);
		}
		shownTab = tab;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.chat_title_layout:
			intent.setClass(mCtx, ChatSearchFriendActivity.class);
			startActivity(intent);
			break;
		case R.id.public_bom_tab_main_layout:
			intent.setClass(mCtx, MainActivity.class);
			startActivity(intent);
			break;
		case R.id.public_bom_tab_person_center_layout:
			// Opens the personal center only when the APP_LOGIN flag is true, and the login screen
			// otherwise.
			intent.setClass(mCtx, myShare.getBoolean(Constants.APP_LOGIN, false) ? MyCenterActivity.class : LoginActivity.class);
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-read on every resume so the badge reflects counts that changed while this screen was
		// hidden.
		CommonUtils.setUnreadCount(unreadBadge, ChatHelper.loginCount);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(messageReceiver);
		super.onDestroy();
	}
}
