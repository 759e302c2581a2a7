/*
 * Closes the owning TuoCheActivity by calling finish when the bound view is tapped.
 */
package com.solteto.juyouche.activity;

import android.view.View;

class BackClickListener3 implements View.OnClickListener {
    final TuoCheActivity activity;

    BackClickListener3(TuoCheActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
