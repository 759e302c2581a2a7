/*
 * UI-thread step that acts on the estimate result. A null bean shows a request-failure toast, a
 * message equal to a fixed success text opens GuJiaDetails with the form's codes, texts and time2,
 * and any other message is shown as a toast.
 */
package com.solteto.juyouche.activity;

import android.content.Intent;
import android.widget.Toast;

import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.GuJiaDetailsBean;

class ResultRunnable implements Runnable {
	final QueryTask owner;
	final GuJiaDetailsBean bean;

	ResultRunnable(QueryTask query, GuJiaDetailsBean detailsBean) {
		owner = query;
		bean = detailsBean;
	}

	@Override
	public void run() {
		if (bean == null) {
			// owner.owner.owner is the GuJiaActivity, reached through QueryTask and
			// SubmitClickListener.
			Toast.makeText(owner.owner.owner, R.string.request_false_msg, 1500).show();
			return;
		}
		// Success is decided by an exact text match on the returned message.
		if (bean.getMsg().toString().equals("调用成功")) {
			Intent intent = new Intent(owner.owner.owner, GuJiaDetails.class);
			intent.putExtra("modelCode",
					String.valueOf(owner.owner.owner.modelCode));
			intent.putExtra("provinceCode", owner.owner.owner.provinceCode);
			intent.putExtra("cityCode", owner.owner.owner.cityCode);
			intent.putExtra("carContent", owner.owner.owner.carContent);
			intent.putExtra("car_time", owner.owner.owner.timeView.getText()
					.toString());
			intent.putExtra("car_time2", owner.owner.owner.time2);
			intent.putExtra("car_address", owner.owner.owner.addressView
					.getText().toString());
			intent.putExtra("car_mill", owner.owner.owner.mileageView.getText()
					.toString());
			owner.owner.owner.startActivity(intent);
		} else {
			Toast.makeText(owner.owner.owner, bean.getMsg().toString(),
					1500).show();
		}
	}
}
