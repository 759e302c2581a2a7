// Stand-in for the UnionPay SDK (not the real SDK): the payment screen the app names when it starts a
// payment. The billing stand-in UPPayAssistEx never opens it; it answers unpaid straight away.
package com.unionpay.uppay;

import android.app.Activity;

public class PayActivity extends Activity {
}
