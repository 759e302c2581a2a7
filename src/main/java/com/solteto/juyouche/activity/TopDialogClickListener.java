package com.solteto.juyouche.activity;

import android.content.DialogInterface;

class TopDialogClickListener implements DialogInterface.OnClickListener {

    final QiuGouTopActivity activity;

    TopDialogClickListener(QiuGouTopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int top = which + 1;
        activity.dayView.setText(String.valueOf(top));
        activity.goldCost = top * activity.topPrice;
        activity.costView.setText("" + activity.goldCost);
        dialog.dismiss();
    }
}
