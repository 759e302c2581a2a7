/*
 * Sends GoodsAdapter's handler a message with what 0 and the phone number from the button's tag;
 * the handler decides the action.
 */
package com.solteto.juyouche.adapter;

import android.os.Message;
import android.view.View;

class GoodsPhoneClickListener implements View.OnClickListener {
	final GoodsAdapter adapter;
	
	GoodsPhoneClickListener(GoodsAdapter p_adapter) {
		adapter=p_adapter;
	}

	@Override
	public void onClick(View p_v) {
		//集成接口给界面提供功能
		Message message = adapter.handler.obtainMessage();
		message.what = 0;
		message.obj = p_v.getTag();
		adapter.handler.sendMessage(message);
	}
	
}
