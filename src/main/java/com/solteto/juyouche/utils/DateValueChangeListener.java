/*
 * Handles changes from any of the three date pickers: it tells them apart by view id, stores the
 * new value in the matching DatePickerDialogHelper field, then refreshes the helper's date text.
 */
package com.solteto.juyouche.utils;

import com.solteto.juyouche.R;
import com.solteto.juyouche.widget.NumberPicker;
import com.solteto.juyouche.widget.NumberPicker.OnValueChangeListener;

class DateValueChangeListener implements OnValueChangeListener {
							final DatePickerDialogHelper dialogHelper;
							
							DateValueChangeListener(DatePickerDialogHelper dialogHelper) {
							    this.dialogHelper = dialogHelper;
							  }

						@Override
						public void onValueChange(NumberPicker picker, int oldVal,
								int newVal) {
							// A picker with any id other than the three in the helper's layout is
							// ignored.
							switch(picker.getId()) {
							case R.id.news_date_year:
							dialogHelper.year = newVal;
							dialogHelper.updateDateText();
							break;
							case R.id.news_date_month:
								dialogHelper.month = newVal;
								// A month change also resets the day picker's upper bound: 31 for
								// months 1, 3, 5, 7, 8, 10 and 12, 28 for month 2 and 30 for the
								// rest, e.g. moving to month 4 caps days at 30.
								if(dialogHelper.month == 1 || dialogHelper.month ==3||
										dialogHelper.month == 5|| 
										dialogHelper.month == 7|| dialogHelper.month ==8
										|| dialogHelper.month ==10|| dialogHelper.month ==12){
									dialogHelper.dayPicker.setMaxValue(31);
								}else if(dialogHelper.month == 2){
									dialogHelper.dayPicker.setMaxValue(28);
								}else{
									dialogHelper.dayPicker.setMaxValue(30);
								}
								// The stored day follows the day picker, which keeps it within the
								// new maximum.
								dialogHelper.day = dialogHelper.dayPicker.getValue();
								dialogHelper.updateDateText();
								break;
							case R.id.news_date_day:
								dialogHelper.day = newVal;
								dialogHelper.updateDateText();
								break;
							}
						}
				};
