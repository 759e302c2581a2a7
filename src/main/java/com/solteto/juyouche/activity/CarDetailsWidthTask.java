/*
 * Gives a target view a fixed 100 dp width and the measured height of another view, so the two
 * cells line up.
 */
package com.solteto.juyouche.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.solteto.juyouche.utils.CommonUtils;

class CarDetailsWidthTask implements Runnable
{
    final CarCompareDetailsActivity owner;
    final View targetView;
    final View measureView;

    CarDetailsWidthTask(CarCompareDetailsActivity activity, View measureView,
            View targetView)
    {
        this.owner = activity;
        this.measureView = measureView;
        this.targetView = targetView;
    }

    @Override
    public void run()
    {
        // The height is read when run executes, not when the task is built, so running it after
        // layout gives a measured value instead of 0.
        int height = measureView.getMeasuredHeight();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                CommonUtils.dip2px(owner.mCtx, 100.0F), height);
        targetView.setLayoutParams(params);
    }

}
