/*
 * Builds and shows itself in the constructor: it parses the start time, loads it into the date
 * picker and the 24-hour time picker, and wires the confirm button to this class. On confirm it
 * formats the pickers' values back into the same pattern, keeps it for getValue and writes it into
 * the target if one was set; cancel leaves the value as it was.
 */
package com.solteto.juyouche.chat.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.solteto.juyouche.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 日期时间选择对话框：以给定时间（格式"yyyy年MM月dd日 HH:mm"）打开，确定后把所选时间写入目标文本
 */
public class DatePickerDialog extends AlertDialog implements DialogInterface.OnClickListener {

	private final SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
	private final DatePicker datePicker;
	private final TimePicker timePicker;
	private TextView target = null;
	private String value;

	public DatePickerDialog(Activity activity, String time) {
		super(activity);
		value = time;
		View view = LayoutInflater.from(activity).inflate(R.layout.datetime, null);
		datePicker = (DatePicker) view.findViewById(R.id.datepicker);
		timePicker = (TimePicker) view.findViewById(R.id.timepicker);
		timePicker.setIs24HourView(true);
		Calendar calendar = Calendar.getInstance();
		// If the text does not match the pattern, the exception is swallowed and the calendar
		// keeps the current time, so the pickers open on now while getValue still returns the
		// unparsed text.
		try {
			calendar.setTime(format.parse(time));
		} catch (ParseException e) {
		}
		datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
		timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
		setView(view);
		setButton(BUTTON_POSITIVE, activity.getString(R.string.dialog_cofim_text), this);
		setButton(BUTTON_NEGATIVE, activity.getString(R.string.dialog_cancel_text), (DialogInterface.OnClickListener) null);
		// The dialog is on screen once construction ends, so a caller sets the target after
		// constructing it but before the user confirms.
		show();
	}

	public void setTarget(TextView target) {
		this.target = target;
	}

	public String getValue() {
		return value;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Calendar calendar = Calendar.getInstance();
		// Seconds are not set here and keep the current time's value, but the pattern has no
		// seconds, so they never reach the text.
		calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
				timePicker.getCurrentHour(), timePicker.getCurrentMinute());
		value = format.format(calendar.getTime());
		if (target != null) {
			target.setText(value);
		}
	}
}
