/*
 * Opens ContextMenu for a chat message with its list position and type ordinal, using request code
 * 3 so the chat activity can match the result.
 */
package com.solteto.juyouche.adapter;

import android.content.Intent;
import android.view.View;

import com.easemob.chat.EMMessage;
import com.solteto.juyouche.activity.ContextMenu;

/**
 * 长按文字、图片、位置、文件消息打开操作菜单（复制、保存图片、删除）
 */
class MessageLongClickListener implements View.OnLongClickListener {

	final ChatMessageAdapter adapter;
	final int position;
	final EMMessage.Type type;

	MessageLongClickListener(ChatMessageAdapter a, int pos, EMMessage.Type t) {
		adapter = a;
		position = pos;
		type = t;
	}

	@Override
	public boolean onLongClick(View v) {
		Intent menu = new Intent(adapter.activity, ContextMenu.class);
		// The type is sent as its ordinal, so the receiving side must map it back through
		// EMMessage.Type.values().
		menu.putExtra("position", position).putExtra("type", type.ordinal());
		adapter.activity.startActivityForResult(menu, 3);
		return true;
	}
}
