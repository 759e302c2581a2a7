/*
 * Builds and shows the app's custom dialogs: a one-button notice, a confirm/cancel prompt, a city
 * grid and a price notice. Each show method creates a Dialog without a title bar, inflates its
 * layout, fills in the text and attaches listeners. The listeners dismiss the dialog and then call
 * the DialogCallback. Each method then sizes the window from the screen metrics and orientation,
 * shows the dialog and returns it. The screen helpers cast the context to Activity, so every
 * method here needs an Activity context.
 */
package com.solteto.juyouche.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;

import com.solteto.juyouche.R;
import com.solteto.juyouche.adapter.CityAdapter;
import com.solteto.juyouche.bean.CityBean;

import java.util.List;

public class DialogUtils {
	
	/**
	 * Reads the current display's width in pixels through the activity's WindowManager; a context
	 * that is not an Activity throws ClassCastException.
	 */
	public static int getScreenWidth(Context context){
		DisplayMetrics dm = new DisplayMetrics();
		((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}
	
	/**
	 * Same lookup as getScreenWidth, returning the height in pixels instead.
	 */
	public static int getScreenHeight(Context context){
		DisplayMetrics dm = new DisplayMetrics();
		((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.heightPixels;
	}
	
	/**
	 * @param context 上下文
	 * @param title 标题
	 * @param message 内容
	 * @param button 按钮名称
	 * @param callback 按钮回调
	 * @return 显示的对话框
	 */
	public static Dialog showConfirmDialog(Context context,String title,String message,String button, DialogCallback callback){
		// The style removes the title bar; the same confirm layout is also used by
		// showTwoButtonDialog.
		Dialog dialog = new Dialog(context, R.style.juyouche_dialog_no_titlebar);
		View view = LayoutInflater.from(context).inflate(R.layout.juyouche_dialog_confirm, null);
		dialog.setContentView(view);
		
		TextView titleTextView = (TextView) view.findViewById(R.id.tv_dialog_title);
		titleTextView.setText(title);
		TextView messageTextView = (TextView) view.findViewById(R.id.tv_dialog_message);
		messageTextView.setText(message);
		
		//两个按钮中的一个单按钮
		view.findViewById(R.id.ll_dialog_single).setVisibility(View.VISIBLE);
		//两个按钮时
		view.findViewById(R.id.ll_dialog_confirm_cancel).setVisibility(View.GONE);
		
		TextView confirmTextView = (TextView) view.findViewById(R.id.tv_dialog_single);
		confirmTextView.setText(button);
		// The listener dismisses the dialog first and calls confirm on the callback after a short
		// delay.
		confirmTextView.setOnClickListener(new SingleDialogConfirmListener(dialog,callback));
		
		Window window = dialog.getWindow();
		WindowManager.LayoutParams mParams = window.getAttributes();
		int orientation = context.getResources().getConfiguration().orientation;
		// Width is 80% of the screen, divided first in integers, e.g. a 1080 px width gives
		// 1080/10*8 = 864; in landscape the screen height is the base instead.
		if(orientation==Configuration.ORIENTATION_LANDSCAPE){
			mParams.width = getScreenHeight(context)/10*8;
		}else{
			mParams.width = getScreenWidth(context)/10*8;
		}
		// Changes to the attributes object take effect only once written back with setAttributes.
		window.setAttributes(mParams);
		dialog.show();
		return dialog;
	}
	
	/**
	 * Same layout and sizing as showConfirmDialog, but both button texts are set and wired to
	 * confirm and cancel; row visibility is left as the layout defines it.
	 */
	public static Dialog showTwoButtonDialog(Context context,String title,String message,String confirmButton,String cancelButton, DialogCallback callback){
		Dialog dialog = new Dialog(context, R.style.juyouche_dialog_no_titlebar);
		View view = LayoutInflater.from(context).inflate(R.layout.juyouche_dialog_confirm, null);
		dialog.setContentView(view);
		
		TextView titleTextView = (TextView) view.findViewById(R.id.tv_dialog_title);
		titleTextView.setText(title);
		TextView messageTextView = (TextView) view.findViewById(R.id.tv_dialog_message);
		messageTextView.setText(message);
		
		TextView confirmTextView = (TextView) view.findViewById(R.id.tv_dialog_confirm);
		confirmTextView.setText(confirmButton);
		confirmTextView.setOnClickListener(new TextDialogConfirmListener(dialog,callback));
		TextView cancelTextView = (TextView) view.findViewById(R.id.tv_dialog_cancel);
		cancelTextView.setText(cancelButton);
		cancelTextView.setOnClickListener(new TextDialogCancelListener(dialog,callback));
		
		Window window = dialog.getWindow();
		WindowManager.LayoutParams mParams = window.getAttributes();
		int orientation = context.getResources().getConfiguration().orientation;
		if(orientation==Configuration.ORIENTATION_LANDSCAPE){
			mParams.width = getScreenHeight(context)/10*8;
		}else{
			mParams.width = getScreenWidth(context)/10*8;
		}
		window.setAttributes(mParams);
		dialog.show();
		return dialog;
	}
	
	public static Dialog showCityDialog(Context context,String title,List<CityBean> list, DialogCallback callback){
		Dialog dialog = new Dialog(context, R.style.juyouche_dialog_no_titlebar);
		View view = LayoutInflater.from(context).inflate(R.layout.juyouche_sellcar_city, null);
		dialog.setContentView(view);
		
		TextView titleTextView = (TextView) view.findViewById(R.id.tv_city_dialog_title);
		titleTextView.setText(title);
		
		GridView gridView = (GridView) view.findViewById(R.id.gv_dialog_city);
		CityAdapter cityAdapter = new CityAdapter(context, list);
		gridView.setAdapter(cityAdapter);
		
		// The same list backs both the adapter and this listener, so a tapped position maps
		// straight to its CityBean.
		gridView.setOnItemClickListener(new CityItemClickListener(dialog,list,callback));
		
		Window window = dialog.getWindow();
		WindowManager.LayoutParams mParams = window.getAttributes();
		int orientation = context.getResources().getConfiguration().orientation;
		if(orientation==Configuration.ORIENTATION_LANDSCAPE){
			mParams.width = getScreenHeight(context)/10*8;
		}else{
			// In portrait the grid dialog takes the screen width minus 10 px and two thirds of the
			// height, e.g. 1920/3*2 = 1280 px; landscape sets only the width.
			mParams.width = getScreenWidth(context)-10;
			mParams.height = (getScreenHeight(context)/3)*2;
		}
		window.setAttributes(mParams);
		dialog.show();
		return dialog;
		
	}
	
	/**
	 * Shows either the guide block, with the message prefixed by ￥, or the written block when
	 * isGuidePrice is false, in which case message is not used.
	 */
	public static Dialog showPriceDialog(Context context,String message,boolean isGuidePrice, DialogCallback callback){
		Dialog dialog = new Dialog(context, R.style.juyouche_dialog_no_titlebar);
		View view = LayoutInflater.from(context).inflate(R.layout.juyouche_dialog_price, null);
		dialog.setContentView(view);
		if(isGuidePrice){
			TextView messageTextView = (TextView) view.findViewById(R.id.tv_dialog_guide);
			messageTextView.setText("￥"+message);
			view.findViewById(R.id.ll_dialog_guide).setVisibility(View.VISIBLE);
			view.findViewById(R.id.ll_dialog_written).setVisibility(View.GONE);
		}else{
			view.findViewById(R.id.ll_dialog_guide).setVisibility(View.GONE);
			view.findViewById(R.id.ll_dialog_written).setVisibility(View.VISIBLE);
		}
		TextView confirmTextView = (TextView) view.findViewById(R.id.tv_dialog_confirm);
		// Both buttons use the same dismiss-then-delay path as the text dialogs.
		confirmTextView.setOnClickListener(new PriceDialogConfirmListener(dialog,callback));
		TextView cancelTextView = (TextView) view.findViewById(R.id.tv_dialog_cancel);
		cancelTextView.setOnClickListener(new PriceDialogCancelListener(dialog,callback));
		
		Window window = dialog.getWindow();
		WindowManager.LayoutParams mParams = window.getAttributes();
		int orientation = context.getResources().getConfiguration().orientation;
		if(orientation==Configuration.ORIENTATION_LANDSCAPE){
			mParams.width = getScreenHeight(context)/10*8;
		}else{
			mParams.width = getScreenWidth(context)/10*8;
		}
		
		window.setAttributes(mParams);
		dialog.show();
		
		return dialog;
	}

}
