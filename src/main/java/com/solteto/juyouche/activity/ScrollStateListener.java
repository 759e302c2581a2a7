/*
 * Pauses thumbnail loading in host.imageFetcher while the grid flings and resumes it for any other
 * scroll state.
 */
package com.solteto.juyouche.activity;

import android.widget.AbsListView;

import com.solteto.juyouche.chat.utils.ChatUtils;

class ScrollStateListener implements AbsListView.OnScrollListener {
    final ImageGridHost host;

    ScrollStateListener(ImageGridHost activity) {
        this.host = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // During a fling, pausing is skipped when ChatUtils.isBusy returns true; any state other
        // than a fling unpauses.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
            if (!ChatUtils.isBusy()) {
                host.imageFetcher.setPaused(true);
            }
        } else {
            host.imageFetcher.setPaused(false);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
    }
}
