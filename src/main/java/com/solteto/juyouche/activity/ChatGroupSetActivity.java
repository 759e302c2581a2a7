/*
 * Edits two per-group switches, do-not-disturb and block messages, and saves them to the server.
 * Both boxes start from the locally stored values. Tapping save posts them as 1 or 0 with a
 * ChatGroupSetCallback, and the local preferences change only in ChatGroupSetHandler's message 0
 * case. Leaving with back after toggling therefore keeps the old stored values.
 */
package com.solteto.juyouche.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.Constants;
import com.solteto.juyouche.R;
import com.solteto.juyouche.http.HttpManager;
import com.solteto.juyouche.utils.CommonUtils;

/**
 * 群设置：消息免打扰、屏蔽群消息，保存到服务器后记在本地（首页收到群消息时读免打扰）
 */
public class ChatGroupSetActivity extends BaseActivity implements View.OnClickListener {

	Handler handler = new ChatGroupSetHandler(this);
	String groupId = "";
	CheckBox notNotifyBox = null;
	CheckBox blockMsgBox = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat_group_set);
		groupId = getIntent().getStringExtra("group_id");
		((TextView) findViewById(R.id.title_name)).setText(R.string.group_set_title);
		TextView saveView = (TextView) findViewById(R.id.title_right_tv);
		saveView.setText(R.string.group_set_save);
		saveView.setOnClickListener(this);
		findViewById(R.id.title_back).setOnClickListener(this);
		notNotifyBox = (CheckBox) findViewById(R.id.group_setting_not_noify_cb);
		// Uses the same per-group key format as ChatGroupDetailActivity, so both screens share one
		// stored flag per group.
		notNotifyBox.setChecked(myShare.getBoolean(getString(R.string.group_not_noify_key, groupId), false));
		blockMsgBox = (CheckBox) findViewById(R.id.group_setting_block_msg_cb);
		blockMsgBox.setChecked(myShare.getBoolean(getString(R.string.group_block_msg_key, groupId), false));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			finish();
			break;
		case R.id.title_right_tv:
			RequestParams params = new RequestParams();
			params.put("groupid", groupId);
			// Checked sends 1 and unchecked sends 0; for example, do-not-disturb on and block off
			// gives notnotify=1 and blockmsg=0.
			params.put("notnotify", notNotifyBox.isChecked() ? 1 : 0);
			params.put("blockmsg", blockMsgBox.isChecked() ? 1 : 0);
			// This loading dialog comes from CommonUtils, and ChatGroupSetHandler closes it with
			// CommonUtils.dismissLoading on success.
			CommonUtils.showLoading(mCtx);
			HttpManager.getInstance(mCtx).post(mCtx, Constants.GROUPSET_URL, params, new ChatGroupSetCallback(this));
			break;
		}
	}
}
