/*
 * Click handler that builds a date picker preset to the current time and targeting the owner's
 * time view.
 */
package com.solteto.juyouche.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.solteto.juyouche.chat.utils.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

class DateClickListener implements OnClickListener {
	final GuJiaActivity owner;

	DateClickListener(GuJiaActivity guJiaActivity) {
		owner = guJiaActivity;
	}

	@Override
	public void onClick(View v) {
		String time=new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(new Date(System.currentTimeMillis()));
		DatePickerDialog dd=new DatePickerDialog(owner,time);
		dd.setTarget(owner.timeView);
		// 选定日期、对话框关闭后再取值
		dd.setOnDismissListener(dialog -> owner.time2=dd.getValue());
	}
}
