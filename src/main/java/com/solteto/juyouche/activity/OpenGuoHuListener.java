/*
 * Click listener that starts GuoHuShouYeActivity from the service activity with a new explicit
 * intent, without checking the login preference.
 */
package com.solteto.juyouche.activity;

import android.content.Intent;
import android.view.View;

class OpenGuoHuListener implements View.OnClickListener
{

     OpenGuoHuListener(PingTaiServiceActivity activity)
     {
   super();
   this.activity = activity;
     }

     @Override
     public void onClick(View v)
     {
   Intent intent = new Intent(activity, GuoHuShouYeActivity.class);
   activity.startActivity(intent);
     }

     final PingTaiServiceActivity activity;
}
