/*
 * Handler bound to RegisterActivity that gives no message special treatment and passes each one
 * straight to the base Handler.
 */
package com.solteto.juyouche.activity;

import android.os.Handler;
import android.os.Message;

class RegisterHandler extends Handler {
    final RegisterActivity activity;

    RegisterHandler(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
