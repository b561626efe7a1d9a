/*
 * Shows a resume as a web page. onCreate reads the resume name, id and language from the intent,
 * and uses Chinese when the language is missing or empty. It then finds the views, binds the back
 * button, and loads the URL that UrlBuilder builds from the id and language into a WebView with
 * JavaScript enabled. The title shows the resume name. The back button only finishes the activity.
 */
package com.android.quanzhi.view.activity.resume;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.quanzhi.R;
import com.android.quanzhi.common.UrlBuilder;
import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.view.activity.BaseActivity;

public class ResumePreviewActivity extends BaseActivity {
    private ImageButton backButton;
    private WebView webView;
    private TextView titleText;
    private String resumeName;
    private String resumeId;
    private String resumeLanguage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resume_preview_activity);

        Intent intent = getIntent();
        resumeName = intent.getStringExtra("resume_name");
        resumeId = intent.getStringExtra("resume_id");
        resumeLanguage = intent.getStringExtra("resume_language");
        // TextUtils.isEmpty covers both a missing extra (null) and an empty string, so
        // buildResumeUrl always gets a language.
        if (TextUtils.isEmpty(resumeLanguage)) {
            resumeLanguage = FilterConstants.LANGUAGE_CHINESE;
        }
        // findViews must run before initWebView, which uses webView. titleText is set last, also
        // after findViews.
        findViews();
        bindListeners();
        initWebView();
        titleText.setText(resumeName);
    }

    /**
     * Unlike the other views this field is package-private. The web client is created with this
     * activity, so it can reach the field.
     */
    ProgressBar progressBar;

    private void initWebView() {
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        // The client is set and JavaScript enabled before loadUrl, so both apply to the first page
        // load.
        webView.setWebViewClient(new PreviewWebViewClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(UrlBuilder.buildResumeUrl(resumeId, resumeLanguage));
    }

    protected void findViews() {
        titleText = (TextView) findViewById(R.id.title_text);
        webView = (WebView) findViewById(R.id.webview);
        backButton = (ImageButton) findViewById(R.id.back_btn);
        progressBar = (ProgressBar) findViewById(R.id.progress);
    }

    protected void bindListeners() {
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            default:
                break;
        }
    }
}
