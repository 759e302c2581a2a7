package com.solteto.juyouche.activity;

import android.content.DialogInterface;

class PublishTypeClickListener implements DialogInterface.OnClickListener {

    final QiuGouPublishActivity activity;

    PublishTypeClickListener(QiuGouPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.minCarAge = which;
        activity.maxCarAge = which + 1;
        activity.carAgeView.setText(activity.carYears[which]);
    }
}
