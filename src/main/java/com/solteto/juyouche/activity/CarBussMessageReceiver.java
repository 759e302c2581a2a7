/*
 * Broadcast receiver that writes the unread message count from each received intent into the
 * detail activity's unread badge view through CommonUtils.setUnreadCount.
 */
package com.solteto.juyouche.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solteto.juyouche.utils.CommonUtils;

public class CarBussMessageReceiver extends BroadcastReceiver
{

     public CarBussMessageReceiver(CarBussDetailNewActivity CarBussDetailNewActivity)
     {
   super();
   activity = CarBussDetailNewActivity;
     }

     @Override
     public void onReceive(Context context, Intent intent)
     {
   // A missing msgCount extra reads as 0, so the badge is set from zero rather than left as it
   // was.
   int msgCount = intent.getIntExtra("msgCount", 0);
   CommonUtils.setUnreadCount(activity.unreadCountView, msgCount);
     }

     final CarBussDetailNewActivity activity;
}
