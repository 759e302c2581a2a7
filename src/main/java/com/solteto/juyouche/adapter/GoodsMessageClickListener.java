/*
 * Sends GoodsAdapter's handler a message with what 1 and the row position from the button's tag;
 * the handler decides the action.
 */
package com.solteto.juyouche.adapter;

import android.os.Message;
import android.view.View;

class GoodsMessageClickListener implements View.OnClickListener {
	final GoodsAdapter adapter;

	GoodsMessageClickListener(GoodsAdapter p_adapter) {
		adapter=p_adapter;
	}

	@Override
	public void onClick(View p_v) {
		//集成接口提供功能
		Message message = adapter.handler.obtainMessage();
		message.what = 1;
		message.obj = p_v.getTag();
		adapter.handler.sendMessage(message);
	}
	
}
