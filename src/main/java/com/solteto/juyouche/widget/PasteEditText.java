/*
 * Chat input that intercepts the paste menu item. When the clipboard text starts with the image
 * marker, it opens the AlertDialog activity for result with request code 11, passing a title, the
 * text with the marker removed as forwardImage, and cancel set to true, and it pastes nothing. All
 * other paste actions and menu items go to the normal EditText handling.
 */
package com.solteto.juyouche.widget;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.EditText;

import com.solteto.juyouche.R;
import com.solteto.juyouche.activity.AlertDialog;

/**
 * 聊天输入框：粘贴的是复制的图片（EASEMOBIMG 加路径）时，先问是否发送这张图片（请求 11）
 */
public class PasteEditText extends EditText {

	public PasteEditText(Context context) {
		super(context);
	}

	public PasteEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTextContextMenuItem(int id) {
		if (id == android.R.id.paste) {
			ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
			CharSequence text = clipboard.getText();
			if (text != null && text.toString().startsWith("EASEMOBIMG")) {
				Intent intent = new Intent(getContext(), AlertDialog.class);
				intent.putExtra("title", getContext().getString(R.string.send_the_following_pictures));
				// replace removes every occurrence of the marker, not only the prefix.
				intent.putExtra("forwardImage", text.toString().replace("EASEMOBIMG", ""));
				intent.putExtra("cancel", true);
				((Activity) getContext()).startActivityForResult(intent, 11);
				// 图片不粘进输入框
				return true;
			}
		}
		return super.onTextContextMenuItem(id);
	}
}
