/*
 * Click listener that launches TuoCheActivity with a newly built explicit intent and, unlike the
 * CheJianDing listener, no login check.
 */
package com.solteto.juyouche.activity;

import android.content.Intent;
import android.view.View;

class OpenTuoCheListener implements View.OnClickListener
{
     OpenTuoCheListener(PingTaiServiceActivity activity)
     {
   super();
   this.activity = activity;
     }

     @Override
     public void onClick(View v)
     {
   Intent intent = new Intent(activity, TuoCheActivity.class);
   activity.startActivity(intent);
     }

     final PingTaiServiceActivity activity;
}
