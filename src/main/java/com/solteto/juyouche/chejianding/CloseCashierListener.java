/*
 * Click handler that finishes the cashier screen it was built with; it changes no payment state
 * itself.
 */
package com.solteto.juyouche.chejianding;

import android.view.View;

/**
 *
 * 关闭收银台
 */
class CloseCashierListener implements View.OnClickListener {

    final CheJianDingShouYinTai activity;

    CloseCashierListener(CheJianDingShouYinTai activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }

}
