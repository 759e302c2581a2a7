package com.solteto.juyouche.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solteto.juyouche.utils.CommonUtils;

public class MessageCountReceiver4 extends BroadcastReceiver {

    final QiuGouActivity activity;

    public MessageCountReceiver4(QiuGouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent arg1) {
        int buyCount = arg1.getIntExtra("msgCount", 0);
        CommonUtils.setUnreadCount(activity.msgCountView, buyCount);
    }
}
