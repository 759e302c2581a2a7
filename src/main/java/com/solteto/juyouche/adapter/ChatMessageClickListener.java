package com.solteto.juyouche.adapter;

import android.content.Intent;
import android.view.View;

import com.solteto.juyouche.R;
import com.solteto.juyouche.activity.AlertDialog;
import com.easemob.chat.EMMessage;

/**
 * Opens a resend confirmation for a failed chat message, using a request code chosen by message type.
 */
class ChatMessageClickListener implements View.OnClickListener {

	final ChatMessageAdapter adapter;
	final int position;
	final EMMessage message;
	
	ChatMessageClickListener(ChatMessageAdapter a, int pos, EMMessage msg) {
		adapter = a;
		position = pos;
		message = msg;
	}

	@Override
	public void onClick(View v) {
		Intent del = new Intent(adapter.activity, AlertDialog.class);
		del.putExtra("msg", adapter.activity.getString(R.string.confirm_resend));
		del.putExtra("title",  adapter.activity.getString(R.string.resend));
		del.putExtra("cancel", true);
		// The position is passed so the result handler knows which message to resend.
		del.putExtra("position", position);
		// Each message type has its own request code; types not listed open nothing.
		if (message.getType() == EMMessage.Type.TXT)
			adapter.activity.startActivityForResult(del, 5);
		else if (message.getType() == EMMessage.Type.VOICE)
			adapter.activity.startActivityForResult(del, 6);
		else if (message.getType() == EMMessage.Type.IMAGE)
			adapter.activity.startActivityForResult(del, 7);
		else if (message.getType() == EMMessage.Type.LOCATION)
			adapter.activity.startActivityForResult(del, 8);
		else if (message.getType() == EMMessage.Type.FILE)
			adapter.activity.startActivityForResult(del, 10);
		else if (message.getType() == EMMessage.Type.VIDEO)
			adapter.activity.startActivityForResult(del, 14);
	}
}
