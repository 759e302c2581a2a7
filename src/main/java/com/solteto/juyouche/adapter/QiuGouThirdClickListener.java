/*
 * On a click, posts a message with what 2 and the clicked view's tag, the bean id set by
 * QiuGouAdapter, to the adapter's Handler.
 */
package com.solteto.juyouche.adapter;

import android.os.Message;
import android.view.View;

/**
 * 按钮事件监听类
 * 
 */
class QiuGouThirdClickListener implements View.OnClickListener {
	final QiuGouAdapter adapter;
	QiuGouThirdClickListener(QiuGouAdapter adapter){
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Message msg = adapter.handler.obtainMessage();
		msg.what = 2;
		msg.obj = v.getTag();
		adapter.handler.sendMessage(msg);
	}

}
