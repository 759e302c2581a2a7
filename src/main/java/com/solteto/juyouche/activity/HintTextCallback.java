package com.solteto.juyouche.activity;

import com.solteto.juyouche.receiver.InputCallback;

/**
 * Fills the register screen's code input with the code read from an incoming SMS.
 */
class HintTextCallback implements InputCallback {
    final RegisterActivity activity;

    HintTextCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextReceived(String text) {
        activity.codeEdit.setText(text);
    }
}
