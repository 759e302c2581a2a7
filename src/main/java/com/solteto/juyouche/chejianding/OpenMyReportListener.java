/*
 * Click handler that starts CheJianDingMyReport from CheJianDingActivity. The intent carries no
 * extras, so the reports screen receives nothing from its caller.
 */
package com.solteto.juyouche.chejianding;

import android.content.Intent;
import android.view.View;

class OpenMyReportListener implements View.OnClickListener {

    final CheJianDingActivity activity;

    OpenMyReportListener(CheJianDingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, CheJianDingMyReport.class);
        this.activity.startActivity(intent);
    }

}
