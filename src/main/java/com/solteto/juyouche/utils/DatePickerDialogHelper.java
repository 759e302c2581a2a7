/*
 * Builds an AlertDialog of number pickers for year, month and optionally day, starting at today's
 * date, and keeps a formatted date string in step with them. All pickers share one
 * DateValueChangeListener, which writes the package-private year, month and day fields back into
 * this helper and calls updateDateText. DateConfirmClickListener reads dateText and showDay and
 * sends the result through handler with messageWhat. The dialog is built in the constructor but
 * never shown here; it is reached through the public dialog field.
 */
package com.solteto.juyouche.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solteto.juyouche.R;
import com.solteto.juyouche.widget.NumberPicker;

import java.util.Calendar;

/**
 * 该工具类主要用于创建一个Dialog对应的 DatePicker组件，同时设置为年月日 三级显示模式
 */
public class DatePickerDialogHelper {
	private Context context;
	
	/**
	 * Created once by initDialog; public so code outside this class can show or dismiss it.
	 */
	public AlertDialog dialog=null;
	// 年月日
	int year = 0;
	/**
	 * Month is kept 1-based, 1 to 12, matching the month picker's range.
	 */
	int month = 0;
	int day = 0;
	private String yearText ="";
	private String monthText ="";
	private String dayText ="";
	// 确定按钮后，用来传递回调
	Handler handler=null;
	/**
	 * Set as Message.what on the message sent when the date is confirmed.
	 */
	int messageWhat=-1;
	//是否显示天的字段
	boolean showDay=false;
	// 用来显示日期的Text
	TextView dateText=null;
	//年份
	private NumberPicker yearPicker = null; 
	//月
	private NumberPicker monthPicker = null;
	//天
	NumberPicker dayPicker = null;
	//日之前的符号
	private TextView dayLabel = null;
	private TextView confirmButton = null;
	// 年月日选择变化的监听
	NumberPicker.OnValueChangeListener valueChangeListener = new DateValueChangeListener(this);
	
	/**
	 * Every field must be set before initDialog runs, because it reads showDay and the confirm
	 * listener holds this helper.
	 */
	public DatePickerDialogHelper(Context context,Handler handler,int messageWhat,boolean showDay){
		this.context = context;
		this.handler=handler;
		this.messageWhat=messageWhat;
		this.showDay=showDay;
		initDialog();
	}
	
	// 初始化dialog
	private void initDialog(){
		// The view lookups run only while no dialog exists; the visibility and picker setup below
		// run on every call.
		if(dialog == null){
			View view=LayoutInflater.from(context).inflate( R.layout.juyouche_picker_date, null);
			dialog= new AlertDialog.Builder(context).create();
			dialog.setView(view, 0, 0, 0, 0);
			
			dateText=(TextView) view.findViewById(R.id.news_date_show);
			yearPicker = (NumberPicker)view.findViewById(R.id.news_date_year);
		    monthPicker = (NumberPicker)view.findViewById(R.id.news_date_month);
		    dayPicker = (NumberPicker)view.findViewById(R.id.news_date_day);
		    //设置日之前的文字
		    dayLabel = (TextView)view.findViewById(R.id.dateday);
		    //设置确定按钮
		    confirmButton = (TextView)view.findViewById(R.id.bt_confirm);
		   
		}
		
		//判断是否显示日模式
		if(showDay){
			dayPicker.setVisibility(View.VISIBLE);
			dayLabel.setVisibility(View.VISIBLE);
		}else{
			dayPicker.setVisibility(View.GONE);
			dayLabel.setVisibility(View.GONE);
		}
		
		 // 初始化显示年月日
		Calendar calendar = Calendar.getInstance();
  		year = calendar.get(Calendar.YEAR);
  		// Calendar.MONTH is 0-based, so one is added: a raw value of 8 is stored as month 9.
  		month = calendar.get(Calendar.MONTH)+1;
  		day = calendar.get(Calendar.DAY_OF_MONTH);
  		//赋值text
  		updateDateText(); 
  		//设置年的最值
  		yearPicker.setMinValue(1900);
        // Years can only be chosen from 1900 through 2100.
        yearPicker.setMaxValue(2100);
        //设置年的初始化值
        yearPicker.setValue(year);
        //设置获取焦点处理
        yearPicker.setFocusable(true);
        yearPicker.setFocusableInTouchMode(true);
        //设置change响应事件
        yearPicker.setOnValueChangedListener(valueChangeListener);
        
        //设置月份的最值
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        //设置月份的初始值
        monthPicker.setValue(month);
        //设置获取焦点处理
        monthPicker.setFocusable(true);
        monthPicker.setFocusableInTouchMode(true);
        //设置change响应事件
        monthPicker.setOnValueChangedListener(valueChangeListener);
        //设置天的最值
        dayPicker.setMinValue(1);
        // The day maximum starts at the length of the current month. It is updated after
        // the user changes the month.
        dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        //设置天的初始值
        dayPicker.setValue(day);
        //设置执行焦点处理
        dayPicker.setFocusable(true);
        dayPicker.setFocusableInTouchMode(true);
        //设置change的响应事件
        dayPicker.setOnValueChangedListener(valueChangeListener);
        //设置确定按钮的响应事件
        confirmButton.setOnClickListener(new DateConfirmClickListener(this));
		
	}
	
	// 改变选择后更新界面上的文字
	final void updateDateText() {
		// Pads month and day below 10 with a leading zero, e.g. month 3 gives "03" and day 12
		// stays "12"; the day part is added only when showDay is true, giving YYYY-MM-DD or
		// YYYY-MM. Called at start and after each picker change, so the text follows the three
		// fields.
		yearText = year+"";
		if(month<10){
			monthText ="0"+month;
		}else{
			monthText =month+"";
		}
		if(showDay){
			if(day<10){
				dayText ="0"+day;
			}else{
				dayText =day+"";
			}
			dateText.setText(yearText+"-"+monthText+"-"+dayText);
		}else{
			dateText.setText(yearText+"-"+monthText);
		}
		
	}

	
	
}
