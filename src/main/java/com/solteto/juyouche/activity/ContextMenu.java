/*
 * Builds the long-press menu from the "type" extra, an EMMessage.Type ordinal. Copy is visible
 * only for text and save only for images, and the delete label changes for voice and video. Each
 * action finishes with its own result code and sends back the "position" extra unchanged.
 */
package com.solteto.juyouche.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.R;

/**
 * 长按消息的操作菜单：文字可复制（结果 1），图片可保存（结果 8），都可删除（结果 2），结果带回 position
 */
public class ContextMenu extends BaseActivity {
	private int position;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.context_menu);
		// Falls back to -1 when the extra is missing, and that value is returned as is.
		position = getIntent().getIntExtra("position", -1);
		// A missing type stays -1, which matches no ordinal. Copy and save are then hidden and
		// delete keeps its default text.
		int type = getIntent().getIntExtra("type", -1);
		findViewById(R.id.menu_copy).setVisibility(type == EMMessage.Type.TXT.ordinal() ? View.VISIBLE : View.GONE);
		findViewById(R.id.menu_img_save).setVisibility(type == EMMessage.Type.IMAGE.ordinal() ? View.VISIBLE : View.GONE);
		TextView delete = (TextView) findViewById(R.id.menu_delete);
		if (type == EMMessage.Type.VOICE.ordinal()) {
			delete.setText(R.string.delete_voice);
		} else if (type == EMMessage.Type.VIDEO.ordinal()) {
			delete.setText(R.string.delete_video);
		}
	}

	public void copy(View view) {
		close(1);
	}

	public void delete(View view) {
		close(2);
	}

	public void save(View view) {
		close(8);
	}

	private void close(int resultCode) {
		// A new Intent carries only the position; the caller tells the actions apart by
		// resultCode.
		setResult(resultCode, new Intent().putExtra("position", position));
		finish();
	}
}
