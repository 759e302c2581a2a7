/*
 * Handles the payment result that AlipayRunnable posts as message what 1. It parses the result
 * string with PayResult and shows a toast chosen by the result status. Any other message code is
 * ignored.
 */
package com.solteto.juyouche.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.solteto.juyouche.pay.PayResult;

	class AlipayResultHandler extends Handler {
		final QianbaoChongzhiActivity activity;

		AlipayResultHandler(QianbaoChongzhiActivity qianbaoChongzhiActivity) {
			activity = qianbaoChongzhiActivity;
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1: // 支付结果
				PayResult payResult = new PayResult((String) msg.obj);

				payResult.getResult();

				String resultStatus = payResult.getResultStatus();

				// Status "9000", status "8000" and every other value each get their own toast. A
				// null status lands in the last branch, because TextUtils.equals accepts null.
				if (TextUtils.equals(resultStatus, "9000")) {
					Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();

				} else if (TextUtils.equals(resultStatus, "8000")) {
					Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();

				} else {
					Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();

				}
				break;
			default:
				break;
			}
		};
	}
