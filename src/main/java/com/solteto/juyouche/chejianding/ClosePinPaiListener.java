/*
 * Click handler that finishes the brand query screen; the clicked view is ignored.
 */
package com.solteto.juyouche.chejianding;

import android.view.View;

class ClosePinPaiListener implements View.OnClickListener {

    final CheJianDingPinPaiActivity activity;

    ClosePinPaiListener(CheJianDingPinPaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.finish();
    }

}
