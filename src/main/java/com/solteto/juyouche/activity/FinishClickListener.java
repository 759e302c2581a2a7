/*
 * A click listener that closes the owning activity by calling finish on any click of its view.
 */
package com.solteto.juyouche.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final JiuCheShangPaiActivity activity;

    FinishClickListener(JiuCheShangPaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
