package com.solteto.juyouche.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solteto.juyouche.utils.CommonUtils;

public class FilterResultMessageReceiver extends BroadcastReceiver {

    final QiuGouFilterResultActivity activity;

    public FilterResultMessageReceiver(QiuGouFilterResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent arg1) {
        int buyCount = arg1.getIntExtra("msgCount", 0);
        CommonUtils.setUnreadCount(activity.unreadCountView, buyCount);
    }
}
