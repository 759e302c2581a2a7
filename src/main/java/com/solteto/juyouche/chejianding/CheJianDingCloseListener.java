/*
 * Click handler that finishes the CheJianDingActivity it was built with; the clicked view itself
 * is ignored.
 */
package com.solteto.juyouche.chejianding;

import android.view.View;

/**
 * activity关闭事件监听器
 */
class CheJianDingCloseListener implements View.OnClickListener {

    final CheJianDingActivity activity;

    CheJianDingCloseListener(CheJianDingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }

}
