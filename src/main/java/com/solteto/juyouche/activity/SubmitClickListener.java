/*
 * Submit handler for the estimate form that checks model, city, time and mileage in that order and
 * toasts the first missing one. Only when all are present does it start a QueryTask on a new
 * thread.
 */
package com.solteto.juyouche.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class SubmitClickListener implements OnClickListener {
	final GuJiaActivity owner;

	SubmitClickListener(GuJiaActivity guJiaActivity) {
		owner = guJiaActivity;
	}

	@Override
	public void onClick(View v) {
		// A modelCode of 0 counts as no model chosen.
		if(owner.modelCode==0)
		{
			Toast.makeText(owner, "请选择车辆信息", 1500).show();
		}else if(owner.cityCode.equals(""))
		{
			Toast.makeText(owner, "请选择城市信息", 1500).show();
		}else if(owner.timeView.getText().toString().equals(""))
		{
			Toast.makeText(owner, "请选择上牌时间", 1500).show();
		}else if(owner.mileageView.getText().toString().equals(""))
		{
			Toast.makeText(owner, "请输入行驶里程", 1500).show();
		}else
		{
				Thread thread=new Thread(new QueryTask(this));
				thread.start();
		}
	}
}
