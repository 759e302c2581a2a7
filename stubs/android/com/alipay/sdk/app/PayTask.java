// Stand-in for the Alipay SDK (not the real SDK): a billing stand-in that answers unpaid. pay() returns
// Alipay's result string with resultStatus 6001 (the user cancelled) unless a test has called
// PayTask.setPaidForTest(true), after which it answers 9000 (paid). No money moves.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

	private static volatile boolean paidForTest;

	/**
	 * The activity is ignored; the SDK uses it to show its payment page.
	 */
	public PayTask(Activity activity) {
	}

	/** Test hook: only a test's own call may make payments answer paid. */
	public static void setPaidForTest(boolean paid) {
		paidForTest = paid;
	}

	/** Blocks like the real call, so run it off the main thread. */
	public String pay(String orderInfo) {
		if (paidForTest) {
			return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
		}
		return "resultStatus={6001};memo={用户中途取消};result={}";
	}
}
