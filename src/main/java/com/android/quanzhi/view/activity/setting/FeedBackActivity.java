/*
 * Collects feedback text plus an email or QQ contact, checks them and submits them in the
 * background: onClick reads and trims the three fields into instance state and validates them in a
 * fixed order, and submitFeedback shows the loading dialog and starts the request with a
 * FeedBackCallback bound to this activity, passing the user id from UserSession.
 */
package com.android.quanzhi.view.activity.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.android.quanzhi.R;
import com.android.quanzhi.common.StringUtils;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.manager.UserSession;
import com.android.quanzhi.module.api.TaskLauncher;
import com.android.quanzhi.module.track.SearchJobIds;
import com.android.quanzhi.view.activity.BaseActivity;
import com.android.quanzhi.view.widgets.LoadingDialog;

public class FeedBackActivity extends BaseActivity {

	private ImageButton backButton;
	private ImageButton submitButton;
	private EditText feedbackEdit;
	private EditText emailEdit;
	private EditText qqEdit;
	private String contactEmail;
	private String contactQq;
	private String feedbackContent;
	/**
	 * Package-private rather than private, so other classes in this package can reach the dialog.
	 */
	LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.feed_back_activity);
		initViews();
		bindListeners();

		loadingDialog = new LoadingDialog(this);
	}

	protected void initViews() {
		backButton = (ImageButton) findViewById(R.id.back_btn);
		submitButton = (ImageButton) findViewById(R.id.feed_back_btn);
		feedbackEdit = (EditText) findViewById(R.id.feed_back_edit);
		emailEdit = (EditText) findViewById(R.id.email_edit);
		qqEdit = (EditText) findViewById(R.id.qq_edit);
	}

	protected void bindListeners() {
		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			FeedBackActivity.this.finish();
			break;
		case R.id.feed_back_btn:
			com.umeng.analytics.MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.code10141);

			// Trimming means input made only of spaces counts as empty in the checks below.
			feedbackContent = feedbackEdit.getText().toString().trim();
			contactEmail = emailEdit.getText().toString().trim();
			contactQq = qqEdit.getText().toString().trim();
			// Checks run in order and stop at the first failure: content is required, then at
			// least one contact, then the email format only if an email was given; for example, a
			// blank email with a QQ number passes.
			if (TextUtils.isEmpty(feedbackContent)) {
				ToastUtil.show(R.string.feed_back_content_none_error);
			} else if (TextUtils.isEmpty(contactEmail)
					&& TextUtils.isEmpty(contactQq)) {
				ToastUtil.show(R.string.feed_back_contact_none_error);
			} else if (!TextUtils.isEmpty(contactEmail)
					&& !StringUtils.isEmail(contactEmail)) {
				ToastUtil.show(R.string.regist_email_error);
			} else {
				submitFeedback();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Uses the values onClick stored just before, so it must only be called after validation has
	 * filled them.
	 */
	private void submitFeedback() {
		loadingDialog.show();
		TaskLauncher.startAddAdvice(new FeedBackCallback(this), contactEmail,
				contactQq, feedbackContent,
				UserSession.getUserId());
	}

}
