/*
 * Shows one group's details and settings, for the group id taken from the "group_id" extra.
 * loadDetail, the join button and the exit row each send a request with a GroupDetailCallback that
 * receives only this activity. requestType, set just before each request, is therefore what tells
 * the three results apart. The do-not-disturb switch is stored locally under a per-group
 * preference key, the same key ChatGroupSetActivity reads and writes. Clearing history acts on the
 * chat conversation only, and the member-list and settings rows open other screens, passing the
 * group id on.
 */
package com.solteto.juyouche.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.loopj.android.http.RequestParams;
import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.Constants;
import com.solteto.juyouche.R;
import com.solteto.juyouche.adapter.GroupChengyuanAdapter;
import com.solteto.juyouche.bean.GroupChengyuanBean;
import com.solteto.juyouche.http.HttpManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 群组详情：群信息、成员头像（进成员列表），群设置，消息免打扰，清空聊天记录，加入或退出群组
 */
public class ChatGroupDetailActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	String groupId = "";
	ImageView logoView = null;
	TextView nameView = null;
	TextView descView = null;
	TextView memberCountView = null;
	List<GroupChengyuanBean> members = new ArrayList<GroupChengyuanBean>();
	GroupChengyuanAdapter memberAdapter = null;
	Handler handler = new GroupQuitHandler(this);
	View addButton = null;
	View exitButton = null;
	// 0 群组详情，1 加入群组，2 退出群组
	int requestType = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat_group_detail);
		groupId = getIntent().getStringExtra("group_id");
		findViewById(R.id.title_back).setOnClickListener(this);
		((TextView) findViewById(R.id.title_name)).setText(getString(R.string.chat_group_detail_title));
		logoView = (ImageView) findViewById(R.id.chat_group_logo_iv);
		nameView = (TextView) findViewById(R.id.chat_group_name_tv);
		descView = (TextView) findViewById(R.id.chat_group_desc_tv);
		memberCountView = (TextView) findViewById(R.id.chat_group_chengyuan_tv);
		memberAdapter = new GroupChengyuanAdapter(mCtx, members);
		((GridView) findViewById(R.id.chat_group_gridview)).setAdapter(memberAdapter);
		CheckBox notNotify = (CheckBox) findViewById(R.id.group_setting_not_noify_cb);
		// The key is the group_not_noify_key format string filled in with the group id, so each
		// group has its own flag. A group with no stored value starts unchecked.
		notNotify.setChecked(myShare.getBoolean(getString(R.string.group_not_noify_key, groupId), false));
		// The listener is attached after setChecked, so restoring the saved value does not trigger
		// a write.
		notNotify.setOnCheckedChangeListener(this);
		findViewById(R.id.group_setting_clear_msg_layout).setOnClickListener(this);
		exitButton = findViewById(R.id.group_setting_exit_group_layout);
		exitButton.setOnClickListener(this);
		addButton = findViewById(R.id.chat_group_add_bt);
		addButton.setOnClickListener(this);
		findViewById(R.id.chat_group_chengyuan_layout).setOnClickListener(this);
		findViewById(R.id.chat_group_shezhi_layout).setOnClickListener(this);

		showProgress();
		loadDetail();
	}

	void loadDetail() {
		// Reset to 0 because an earlier join or exit leaves 1 or 2 in this field.
		requestType = 0;
		RequestParams params = new RequestParams();
		params.put("groupid", groupId);
		HttpManager.getInstance(mCtx).get(mCtx, Constants.GETGROUPINFO_URL, params, new GroupDetailCallback(this));
	}

	/**
	 * 服务端先加入（退出）群组，成功后再加入（退出）聊天群
	 */
	private void changeMembership(int type, String url) {
		requestType = type;
		RequestParams params = new RequestParams();
		params.put("groupid", groupId);
		showProgress();
		// Join and exit use POST while the detail load uses GET. All three share the callback
		// type, so only requestType marks which operation came back.
		HttpManager.getInstance(mCtx).post(mCtx, url, params, new GroupDetailCallback(this));
	}

	/**
	 * 消息免打扰：首页收到这个群的消息时不提示
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Written at once on every toggle, unlike ChatGroupSetActivity, which stores its switches
		// only after the server accepts them.
		myShare.put(getString(R.string.group_not_noify_key, groupId), isChecked);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			finish();
			break;
		case R.id.group_setting_clear_msg_layout:
			// No HTTP request is made for this; only the chat conversation with this group id is
			// cleared.
			EMChatManager.getInstance().clearConversation(groupId);
			handler.sendEmptyMessage(1);
			break;
		case R.id.chat_group_chengyuan_layout:
			intent.setClass(mCtx, ChatGroupChengyuanListActivity.class);
			// The member-list and settings screens both read the id from this same "group_id"
			// extra.
			intent.putExtra("group_id", groupId);
			startActivity(intent);
			break;
		case R.id.chat_group_shezhi_layout:
			intent.setClass(mCtx, ChatGroupSetActivity.class);
			intent.putExtra("group_id", groupId);
			startActivity(intent);
			break;
		case R.id.chat_group_add_bt:
			changeMembership(1, Constants.JOINGROUP_URL);
			break;
		case R.id.group_setting_exit_group_layout:
			changeMembership(2, Constants.QUITGROUP_URL);
			break;
		}
	}
}
