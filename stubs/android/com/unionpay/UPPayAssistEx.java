// Stand-in for the UnionPay SDK (not the real SDK): a billing stand-in that answers unpaid. startPayByJAR
// answers the calling activity's onActivityResult, posted on the main looper, with the extra
// "pay_result" = "cancel", or "success" once a test has called UPPayAssistEx.setPaidForTest(true).
// No money moves and no payment screen opens.
package com.unionpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

public final class UPPayAssistEx {

	private static final int REQUEST_CODE = 10;

	private static volatile boolean paidForTest;

	private UPPayAssistEx() {
	}

	/** Test hook: only a test's own call may make payments answer paid. */
	public static void setPaidForTest(boolean paid) {
		paidForTest = paid;
	}

	public static void startPayByJAR(final Activity activity, Class<?> payActivity, String spId,
			String sysProvide, String tradeNo, String mode) {
		final Intent data = new Intent();
		data.putExtra("pay_result", paidForTest ? "success" : "cancel");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				deliver(activity, data);
			}
		});
	}

	/** Calls the activity's (protected) onActivityResult, as the finished payment screen would. */
	private static void deliver(Activity activity, Intent data) {
		try {
			Method onResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class,
					Intent.class);
			onResult.setAccessible(true);
			onResult.invoke(activity, REQUEST_CODE, Activity.RESULT_OK, data);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("cannot deliver the UnionPay answer", e);
		}
	}
}
