/*
 * Ticks the register screen's resend countdown once a second through the activity's handler.
 */
package com.solteto.juyouche.activity;

import android.view.View;

class CountdownTask2 implements Runnable {
    final RegisterActivity activity;

    CountdownTask2(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The decrement comes before the check, so a count of 1 hides the countdown and brings
        // back the get-code button on this run instead of showing 0.
        activity.countdown--;
        if (activity.countdown > 0) {
            activity.countdownView.setText(activity.countdown + "");
            activity.handler.postDelayed(this, 1000);
        } else {
            activity.countdownView.setVisibility(View.GONE);
            activity.getCodeButton.setVisibility(View.VISIBLE);
        }
    }
}
