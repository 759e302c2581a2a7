/*
 * WebViewClient for CarWebActivity that shows the activity's progress indicator when a page starts
 * and dismisses it when the page finishes.
 */
package com.solteto.juyouche.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebPageClient extends WebViewClient {
    final CarWebActivity activity;

    WebPageClient(CarWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.dismissProgress();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.showProgress();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Each link is loaded in this same WebView. Returning true tells WebView that the URL has
        // been handled, so it does not load it again itself.
        view.loadUrl(url);
        return true;
    }
}
