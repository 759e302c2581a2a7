/*
 * After the grid's layout pass, works out how many columns of item width plus spacing fit, passes
 * the resulting cell size to the adapter, and then unregisters itself.
 */
package com.solteto.juyouche.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.ViewTreeObserver;
import android.widget.GridView;

import com.solteto.juyouche.chat.utils.ChatUtils;

class GridLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ImageGridHost host;
    final GridView gridView;

    GridLayoutListener(ImageGridHost host, GridView gridView) {
        this.host = host;
        this.gridView = gridView;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onGlobalLayout() {
        // Example: a width of 720, itemWidth 100 and spacing 20 give 6 columns and cells of 720/6
        // - 20 = 100.
        final int numColumns = (int) Math.floor(gridView
                .getWidth() / (host.itemWidth + host.spacing));
        // Before the grid has a width this is zero, so the listener stays registered and tries
        // again on the next pass.
        if (numColumns > 0) {
            final int columnWidth = (gridView.getWidth() / numColumns)
                    - host.spacing;
            host.adapter.setItemHeight(columnWidth);
            if (ChatUtils.isApi16Plus()) {
                gridView.getViewTreeObserver().removeOnGlobalLayoutListener(
                        this);
            } else {
                gridView.getViewTreeObserver().removeGlobalOnLayoutListener(
                        this);
            }
        }
    }
}
