/*
 * On a click, posts a message with what 3 and the clicked view's tag, the Integer row position, to
 * the adapter's Handler.
 */
package com.solteto.juyouche.adapter;

import android.os.Message;
import android.view.View;

/**
 * 按钮事件监听类
 * 
 */
class QiuGouFourthClickListener implements View.OnClickListener {
	final QiuGouAdapter adapter;
	QiuGouFourthClickListener(QiuGouAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		Message msg = adapter.handler.obtainMessage();
		msg.what = 3;
		msg.obj = v.getTag();
		adapter.handler.sendMessage(msg);
	}

}
