/*
 * Shows the about screen under settings: onCreate inflates the layout, looks up each row and
 * registers the activity itself as their one click listener, so every tap reaches onClick and is
 * dispatched by view id. Two rows open web pages, one opens the service agreement screen, the
 * phone row asks for confirmation in a dialog, and several rows do nothing. An analytics event is
 * logged before the phone, web and agreement actions run.
 */
package com.android.quanzhi.view.activity.setting;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.quanzhi.R;
import com.android.quanzhi.module.track.SearchJobIds;
import com.android.quanzhi.view.activity.BaseActivity;
import com.android.quanzhi.view.activity.login.ProtocalActivity;

public class AboutUsActivity extends BaseActivity {

	private ImageButton backButton;
	private LinearLayout versionInfoButton;
	private LinearLayout customerPhoneButton;
	private LinearLayout qqGroupButton;
	private LinearLayout webAddressButton;
	private LinearLayout mobileWebAddressButton;
	private LinearLayout weiboButton;
	private LinearLayout weixinButton;
	private TextView serviceAgreementButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.about_us_activity);
		initViews();
		bindListeners();
	}

	/**
	 * The casts assume the layout's view types, and this must run after setContentView or every
	 * lookup returns null.
	 */
	protected void initViews() {
		backButton = (ImageButton) findViewById(R.id.back_btn);
		versionInfoButton = (LinearLayout) findViewById(R.id.version_info_btn);
		customerPhoneButton = (LinearLayout) findViewById(R.id.customer_phone_btn);
		qqGroupButton = (LinearLayout) findViewById(R.id.qq_group_btn);
		webAddressButton = (LinearLayout) findViewById(R.id.web_address_btn);
		mobileWebAddressButton = (LinearLayout) findViewById(R.id.mobile_web_address_btn);
		weiboButton = (LinearLayout) findViewById(R.id.weibo_btn);
		weixinButton = (LinearLayout) findViewById(R.id.weixin_btn);
		serviceAgreementButton = (TextView) findViewById(R.id.service_agreement_btn);
	}

	/**
	 * Relies on initViews having filled every field; a null field would throw here.
	 */
	protected void bindListeners() {
		backButton.setOnClickListener(this);
		versionInfoButton.setOnClickListener(this);
		customerPhoneButton.setOnClickListener(this);
		qqGroupButton.setOnClickListener(this);
		webAddressButton.setOnClickListener(this);
		mobileWebAddressButton.setOnClickListener(this);
		weiboButton.setOnClickListener(this);
		weixinButton.setOnClickListener(this);
		serviceAgreementButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			AboutUsActivity.this.finish();
			break;
		case R.id.version_info_btn:
			// The version, group, weibo and weixin rows are bound to this listener but take no
			// action when tapped.
			break;
		case R.id.customer_phone_btn:
			com.umeng.analytics.MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.code10142);
			showCallDialog();
			break;
		case R.id.qq_group_btn:
			break;
		case R.id.web_address_btn:
			com.umeng.analytics.MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.code10143);
			// An ACTION_VIEW intent with an http URI is resolved by whichever app handles web
			// links, usually the browser.
			Intent it = new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://www.jobportal.example"));
			startActivity(it);
			break;
		case R.id.mobile_web_address_btn:
			com.umeng.analytics.MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.code10144);
			it = new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://m.jobportal.example"));
			startActivity(it);
			break;
		case R.id.weibo_btn:
			break;
		case R.id.weixin_btn:
			break;
		case R.id.service_agreement_btn:
			com.umeng.analytics.MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.code10145);
			// The variable it, declared in the web address case, is reused here because all switch
			// cases share one scope.
			it = new Intent(AboutUsActivity.this, ProtocalActivity.class);
			startActivity(it);
			break;
		default:
			break;
		}
	}

	/**
	 * Built lazily on first use and then kept, so repeated taps show the same dialog instance.
	 */
	private AlertDialog callDialog;

	private void showCallDialog() {
		if (callDialog == null) {
			// Cancel simply dismisses; confirming hands off to AnswerQuestionCallback, which is
			// given this activity.
			callDialog = new AlertDialog.Builder(this)
					.setTitle(R.string.notice)
					.setMessage(R.string.customer_call_notice)
					.setNegativeButton(R.string.cancel, null)
					.setPositiveButton(R.string.ok,
							new AnswerQuestionCallback(this)).create();
		}
		callDialog.show();
	}

}
