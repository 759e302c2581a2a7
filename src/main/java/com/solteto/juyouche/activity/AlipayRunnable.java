/*
 * Runs the blocking PayTask.pay call for an order string on a worker thread. It then posts the
 * result to the activity's handler as a message with what 1, which AlipayResultHandler parses.
 */
package com.solteto.juyouche.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

	class AlipayRunnable implements Runnable {
		final RechargeOrderCallback parent;
		final String message;

		AlipayRunnable(RechargeOrderCallback rOrderCallback,String msg) {
			parent = rOrderCallback;
			message = msg;
		}

		@Override
		public void run() {
			// 构造PayTask 对象
			PayTask alipay = new PayTask(parent.activity);
			// 调用支付接口，获取支付结果
			String result = alipay.pay(message);
			Message msg = new Message();
			msg.what = 1;
			msg.obj = result;
			parent.activity.handler.sendMessage(msg);
		}
	}
