/*
 * WebView client for GiftExchangeWebActivity that shows the progress dialog when a page starts
 * loading and hides it when loading finishes.
 */
package com.solteto.juyouche.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class GiftWebViewClient extends WebViewClient {
	final GiftExchangeWebActivity owner;

	GiftWebViewClient(GiftExchangeWebActivity giftExchangeWebActivity) {
		owner = giftExchangeWebActivity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		owner.dismissProgress();
		super.onPageFinished(view, url);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		owner.showProgress();
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// The clicked URL is discarded, so only pages the activity loads itself are ever shown.
		return true;// 拦截所有链接跳转，不加载新页面
	}
}
