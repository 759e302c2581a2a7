/*
 * Gesture listener for CarCompareDetailsActivity whose onScroll reports a scroll as handled only
 * when it moves more horizontally than vertically.
 */
package com.solteto.juyouche.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener
{

    final CarCompareDetailsActivity owner;

    ScrollGestureListener(CarCompareDetailsActivity owner)
    {
        this.owner = owner;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
            float distanceY)
    {
        // For example, distanceX -12 and distanceY 5 give 12 > 5, so true; equal magnitudes give
        // false.
        return Math.abs(distanceX) > Math.abs(distanceY);// 仅在横向滑动大于纵向滑动时返回true
    }
}
