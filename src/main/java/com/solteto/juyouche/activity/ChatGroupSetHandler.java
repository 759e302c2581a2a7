/*
 * Finishes a successful group-settings save. For message 0 it stores both checkbox states under
 * their per-group keys, closes the loading dialog, shows a toast and finishes the activity; other
 * message codes do nothing here.
 */
package com.solteto.juyouche.activity;

import android.os.Handler;
import android.os.Message;

import com.solteto.juyouche.R;
import com.solteto.juyouche.utils.CommonUtils;

/**
 * 群设置保存成功（消息 0）：记下两个开关，关闭页面
 */
class ChatGroupSetHandler extends Handler {
	final ChatGroupSetActivity activity;

	ChatGroupSetHandler(ChatGroupSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// The boxes are read when the message arrives, not when the request was sent, so a
			// toggle made while waiting is what gets stored.
			activity.myShare.put(activity.getString(R.string.group_not_noify_key, activity.groupId), activity.notNotifyBox.isChecked());
			activity.myShare.put(activity.getString(R.string.group_block_msg_key, activity.groupId), activity.blockMsgBox.isChecked());
			CommonUtils.dismissLoading();
			CommonUtils.showToast(activity.mCtx, "设置成功");
			activity.finish();
			break;
		}
		super.handleMessage(msg);
	}
}
