/*
 * Dialog that shows the given message in its title text using the app's progress style and layout;
 * CommonUtils.showLoading creates one.
 */
package com.solteto.juyouche.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.solteto.juyouche.R;

/**
 * 请求时的加载对话框
 */
public class CustomProgressDialog extends Dialog {

	public CustomProgressDialog(Context context, String msg) {
		super(context, R.style.CustomProgressDialog);
		setContentView(R.layout.custom_progress_dialog);
		((TextView) findViewById(R.id.custom_load_title)).setText(msg);
	}
}
