/*
 * Handles the date dialog's confirm button by reading the shown date text and sending it through
 * the helper's handler, tagged with the helper's message code.
 */
package com.solteto.juyouche.utils;

import android.os.Message;
import android.view.View;

/**
 * 日期选择确定按钮的监听
 */
class DateConfirmClickListener implements View.OnClickListener {
						final DatePickerDialogHelper dialogHelper;
						
						DateConfirmClickListener(DatePickerDialogHelper dialogHelper) {
						    this.dialogHelper = dialogHelper;
						  }
					
						@Override
						public void onClick(View v) {
							String str="";
							if(dialogHelper.showDay){
								 str=dialogHelper.dateText.getText().toString();
							}else{
								 // Without a day the text has only year and month, so "-00" is
								 // appended to keep three parts, e.g. "YYYY-07" becomes
								 // "YYYY-07-00".
								 str=dialogHelper.dateText.getText().toString()+"-00";
							}
							// Nothing is sent when there is no handler or the text is empty.
							if(!"".equals(str)&& dialogHelper.handler!= null){
								Message msg = dialogHelper.handler.obtainMessage();
								msg.obj = str;
								msg.what =dialogHelper.messageWhat;
								dialogHelper.handler.sendMessage(msg);
							}
						}
				};
