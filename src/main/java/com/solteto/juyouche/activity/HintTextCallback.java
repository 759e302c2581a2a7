package com.solteto.juyouche.activity;

import com.solteto.juyouche.receiver.InputCallback;

/**
 * Shows text from the input receiver in the register screen's hint view.
 */
class HintTextCallback implements InputCallback {
    final RegisterActivity activity;

    HintTextCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showText(String text) {
        activity.hintView.setText(text);
    }
}
