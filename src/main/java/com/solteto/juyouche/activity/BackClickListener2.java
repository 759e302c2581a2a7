/*
 * Click listener that closes the PingTaiServiceActivity it was built with by calling finish,
 * whatever view was clicked.
 */
package com.solteto.juyouche.activity;

import android.view.View;

class BackClickListener2 implements View.OnClickListener
{
     BackClickListener2(PingTaiServiceActivity activity)
     {
   super();
   this.activity = activity;
     }

     @Override
     public void onClick(View arg0)
     {
   activity.finish();
     }

     final PingTaiServiceActivity activity;
}
