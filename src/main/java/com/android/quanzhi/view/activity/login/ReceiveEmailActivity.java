package com.android.quanzhi.view.activity.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.quanzhi.R;
import com.android.quanzhi.controller.validation.InputValidator;
import com.android.quanzhi.module.track.SearchJobIds;
import com.android.quanzhi.view.activity.BaseActivity;
import com.umeng.analytics.MobclickAgent;

public class ReceiveEmailActivity extends BaseActivity {

	private TextView titleText;//标题，告诉用户邮件已经发送到哪里去了
	private ImageButton backButton;
	private TextView receiveEmailButton;

	private String email;
	private String url;

	private void showEmail(Intent intent){
		email = intent.getStringExtra("email");
		// The email is passed as the format argument for the string resource's placeholder.
		titleText.setText(getString(R.string.find_password_send_email_title, email));
		this.url = InputValidator.getMailLoginUrl(email);
		// isEmpty is true for both null and "", so either result hides the button; the click
		// handler can then only run with a non-empty url.
		if (TextUtils.isEmpty(url)) {
			receiveEmailButton.setVisibility(View.GONE);
		} else {
			receiveEmailButton.setVisibility(View.VISIBLE);
		}
	}

	protected void initViews() {
		titleText = (TextView) findViewById(R.id.send_email_title);
		receiveEmailButton = (TextView) findViewById(R.id.receive_email_btn);
		backButton = (ImageButton) findViewById(R.id.back_btn);
	}

	protected void initListeners() {
		receiveEmailButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back_btn:
				this.finish();
				break;
			case R.id.receive_email_btn:
				MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.code10147);
				Intent newIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("http://" + url));
				startActivity(newIntent);
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.receive_email_activity);
		initViews();
		initListeners();
		// Must come after initViews, because showEmail writes to titleText and receiveEmailButton.
		showEmail(this.getIntent());
	}

}
