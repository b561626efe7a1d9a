/*
 * Watches navigation in the sign-in WebView and hands callback-URL redirects to the activity's
 * handleRedirect. It also drives the loading state: page starts send message 333, and finished
 * pages post message 123123 after 500 ms unless an error occurred. Load errors hide the WebView
 * and clear pageLoadOk.
 */
package com.android.quanzhi.view.activity.sinaweibo;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WeiboWebViewClient extends WebViewClient {

	final WeiboAuthActivity activity;

	WeiboWebViewClient(WeiboAuthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// Skips all work once the activity is finishing, for example after a redirect has already
		// closed it.
		if (activity.loadingView != null && activity != null&& !activity.isFinishing()) {
			if (activity.pageLoadOk) {
				Message message = activity.handler.obtainMessage(123123);
				activity.handler.sendMessageDelayed(message, 500);
			}
			activity.loadingView.dismiss();
		}
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// The callback is caught here as well, because a page loaded through loadUrl does not pass
		// through shouldOverrideUrlLoading; this path also stops the load and closes the activity.
		if (url.startsWith(activity.tokenManager.getCallbackUrl())) {
			activity.handleRedirect(view, url);
			view.stopLoading();
			activity.finish();
		} else {
			super.onPageStarted(view, url, favicon);
			if (activity.loadingView != null && activity != null&& !activity.isFinishing()) {
				activity.handler.sendEmptyMessage(333);
			}
		}
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		// Stays false until the next loadPage, so later finished pages post no delayed message.
		activity.pageLoadOk = false;
		activity.webView.setVisibility(View.GONE);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true keeps the WebView from loading the callback address; this path leaves the
		// activity open unless handleRedirect finds an error.
		if (url.startsWith(activity.tokenManager.getCallbackUrl())) {
			activity.handleRedirect(view, url);
		} else {
			return false;
		}
		return true;
	}
}
