/*
 * Broadcast receiver that copies the unread message count from each received intent into the
 * service activity's unread badge view through CommonUtils.setUnreadCount.
 */
package com.solteto.juyouche.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solteto.juyouche.utils.CommonUtils;

public class MessageCountReceiver2 extends BroadcastReceiver
{

     public MessageCountReceiver2(PingTaiServiceActivity PingTaiServiceActivity)
     {
   super();
   activity = PingTaiServiceActivity;
     }

     @Override
     public void onReceive(Context context, Intent intent)
     {
   // An intent without a msgCount extra yields 0, so the badge is reset to zero rather than kept.
   int msgCount = intent.getIntExtra("msgCount", 0);
   CommonUtils.setUnreadCount(activity.unreadCountView, msgCount);
     }

     final PingTaiServiceActivity activity;
}
