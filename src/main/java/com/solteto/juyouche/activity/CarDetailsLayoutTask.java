/*
 * Sizes the activity's header cell to 100 dp wide and as tall as carNamesView was last measured.
 * getMeasuredHeight is 0 before a layout pass, so the result depends on when the task runs.
 */
package com.solteto.juyouche.activity;

import android.widget.LinearLayout;

import com.solteto.juyouche.utils.CommonUtils;

class CarDetailsLayoutTask implements Runnable
{

    final CarCompareDetailsActivity owner;

    CarDetailsLayoutTask(CarCompareDetailsActivity owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        int height = owner.carNamesView.getMeasuredHeight();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                CommonUtils.dip2px(owner.mCtx, 100.0F), height);
        owner.headerCell.setLayoutParams(params);
    }

}
