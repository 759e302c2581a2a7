/*
 * Click listener that reuses the activity's shared intent to open CheJianDingActivity when the
 * app_login preference is true, and LoginActivity otherwise.
 */
package com.solteto.juyouche.activity;

import android.view.View;

import com.solteto.juyouche.chejianding.CheJianDingActivity;

class OpenCheJianDingListener implements View.OnClickListener
{
     OpenCheJianDingListener(PingTaiServiceActivity activity)
     {
   super();
   this.activity = activity;
     }

     @Override
     public void onClick(View v)
     {
   // only logged-in users may open the inspection page
   if (activity.myShare.getBoolean("app_login", false))
   {
       // setClass only changes the target component of the shared intent, so any extras already on
       // it are carried to whichever screen opens.
       activity.intent.setClass(activity.mCtx, CheJianDingActivity.class);
       activity.startActivity(activity.intent);
   }
   else
   {
       activity.intent.setClass(activity.mCtx, LoginActivity.class);
       activity.startActivity(activity.intent);
   }
     }

     final PingTaiServiceActivity activity;
}
