/*
 * Runs the Alipay payment off the main thread, because PayTask.pay blocks, then hands the raw
 * result string to the activity's payHandler as a message with what set to 1.
 */
package com.solteto.juyouche.chejianding;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

/**
 * 支付宝支付的执行类。
 */
class AlipayRunnable implements Runnable {
	
	final OrderCallback owner;
	final String payInfo;
	
	AlipayRunnable(OrderCallback owner, String payInfo) {
		this.owner = owner;
		this.payInfo = payInfo;
	}

	@Override
	public void run() {
		PayTask alipay = new PayTask(owner.activity);
		String result = alipay.pay(payInfo);

		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		owner.activity.payHandler.sendMessage(msg);
	}
}
