/*
 * Dialog-styled confirmation screen filled from intent extras: a title, a message, an optional
 * cancel button and an optional image preview. Confirming returns the caller's position.
 */
package com.solteto.juyouche.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.R;

/**
 * 对话框样式的确认页：标题、提示或要发送的图片；确定时带回 position
 */
public class AlertDialog extends BaseActivity {
	private int position;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alert_dialog);
		Intent intent = getIntent();
		// Defaults to -1 when the caller sent no position; ok echoes it back unchanged.
		position = intent.getIntExtra("position", -1);
		((TextView) findViewById(R.id.title)).setText(intent.getStringExtra("title"));
		TextView message = (TextView) findViewById(R.id.alert_message);
		message.setText(intent.getStringExtra("msg"));
		if (intent.getBooleanExtra("cancel", false)) {
			findViewById(R.id.btn_cancel).setVisibility(View.VISIBLE);
		}
		// 粘贴的图片：先看一眼再发
		String imagePath = intent.getStringExtra("forwardImage");
		// When an image path is given, the image takes the message text's place.
		if (imagePath != null) {
			ImageView image = (ImageView) findViewById(R.id.image);
			image.setImageBitmap(BitmapFactory.decodeFile(imagePath));
			image.setVisibility(View.VISIBLE);
			message.setVisibility(View.GONE);
		}
	}

	public void ok(View view) {
		setResult(RESULT_OK, new Intent().putExtra("position", position));
		finish();
	}

	/**
	 * Finishing without setResult leaves the result as RESULT_CANCELED, so the caller can tell
	 * cancel from ok.
	 */
	public void cancel(View view) {
		finish();
	}
}
