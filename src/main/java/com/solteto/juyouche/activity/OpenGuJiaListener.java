/*
 * Click listener that opens GuJiaActivity with a fresh explicit intent and no login check, unlike
 * OpenCheJianDingListener.
 */
package com.solteto.juyouche.activity;

import android.content.Intent;
import android.view.View;

class OpenGuJiaListener implements View.OnClickListener
{
     OpenGuJiaListener(PingTaiServiceActivity activity)
     {
   super();
   this.activity = activity;
     }

     @Override
     public void onClick(View v)
     {
   Intent intent = new Intent(activity, GuJiaActivity.class);
   activity.startActivity(intent);
     }

     final PingTaiServiceActivity activity;
}
