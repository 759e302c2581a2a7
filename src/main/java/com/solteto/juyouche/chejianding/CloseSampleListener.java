/*
 * Click handler that finishes the sample report screen; CheJianDingYangLi attaches it to its back
 * button.
 */
package com.solteto.juyouche.chejianding;

import android.view.View;

/**
 *
 * 关闭报告样例listener
 */
class CloseSampleListener implements View.OnClickListener {

    final CheJianDingYangLi activity;

    CloseSampleListener(CheJianDingYangLi activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }

}
