/*
 * Routes row button messages to QiuGouCenterActivity. What 0 and 1 open the push-result and top
 * screens with msg.obj as the String id, and what 3 asks to confirm deletion with msg.obj as an
 * Integer position. Other codes do nothing, and an obj of the wrong type throws
 * ClassCastException.
 */
package com.solteto.juyouche.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 我的求购列表按钮：0 查看推送，1 置顶，3 删除
 */
class QiuGouCenterHandler extends Handler {

	final QiuGouCenterActivity activity;

	QiuGouCenterHandler(QiuGouCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.intent.setClass(activity.mCtx, QiuGouPushResultActivity.class);
			activity.intent.putExtra("id", (String) msg.obj);
			activity.startActivity(activity.intent);
			break;
		case 1:
			activity.intent.setClass(activity.mCtx, QiuGouTopActivity.class);
			activity.intent.putExtra("id", (String) msg.obj);
			activity.startActivity(activity.intent);
			break;
		case 3:
			activity.confirmDelete((Integer) msg.obj);
			break;
		}
		super.handleMessage(msg);
	}
}
