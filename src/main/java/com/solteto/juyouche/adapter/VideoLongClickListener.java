/*
 * On a long press of a video message, opens ContextMenu for a result with request code 3, passing
 * the row position and the ordinal of the VIDEO message type.
 */
package com.solteto.juyouche.adapter;

import android.content.Intent;
import android.view.View;

import com.solteto.juyouche.activity.ContextMenu;
import com.easemob.chat.EMMessage;

class VideoLongClickListener implements View.OnLongClickListener {

	final ChatMessageAdapter adapter;
	final int position;

	VideoLongClickListener(ChatMessageAdapter a, int pos) {
		adapter = a;
		position = pos;
	}

	@Override
	public boolean onLongClick(View v) {
		Intent menu = new Intent(adapter.activity, ContextMenu.class);
		menu.putExtra("position", position).putExtra("type",
				EMMessage.Type.VIDEO.ordinal());
		adapter.activity.startActivityForResult(menu, 3);
		// Returning true consumes the long press, so no click follows it.
		return true;
	}

}
