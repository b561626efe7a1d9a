/*
 * Drives ResumePreviewActivity's progressBar from page start and finish events and handles link
 * navigation itself.
 */
package com.android.quanzhi.view.activity.resume;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 简历预览页面加载：加载时显示进度条，页面内链接在本页打开
 */
class PreviewWebViewClient extends WebViewClient {
    final ResumePreviewActivity activity;

    PreviewWebViewClient(ResumePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // The activity's progressBar must be assigned before the first page starts loading, or
        // this line throws.
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL here and returning true keeps every link inside this WebView instead of
        // handing it to another app.
        view.loadUrl(url);
        return true;
    }
}
