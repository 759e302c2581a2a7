/*
 * Click listener that closes ZhuanJiTiDangActivity by calling finish on it, whichever view was
 * clicked.
 */
package com.solteto.juyouche.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener
{
    final ZhuanJiTiDangActivity activity;

    CloseClickListener(ZhuanJiTiDangActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
