/*
 * Screen for linking a Sina Weibo login to an account. The user either binds an existing account
 * with account and password, or registers a new one with a mobile number and/or email and a chosen
 * person type. The Weibo uid, token and nickname are read from PreferenceStore and passed with the
 * input to TaskLauncher. The callbacks BindingLoginCallback and BindingResultCallback receive this
 * activity. All buttons are dispatched through onClick, and the loading dialog is shown before
 * each request starts.
 */
package com.android.quanzhi.view.activity.login;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.quanzhi.R;
import com.android.quanzhi.common.StringUtils;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.module.api.TaskLauncher;
import com.android.quanzhi.module.storage.PreferenceStore;
import com.android.quanzhi.view.activity.BaseActivity;
import com.android.quanzhi.view.widgets.LoadingDialog;

/**
 *  新浪微博账号未绑定时：绑定已有账号，或注册新账号
 *
 */
public class BindingActivity extends BaseActivity {

	private ImageButton backButton;
	private ImageButton loginButton;//绑定已有账号
	private ImageButton registButton;//注册新账号
	private RelativeLayout personTypeButton;
	private ImageButton chinaPhoneButton;//是否国内手机号
	TextView personTypeText;//身份类型
	private EditText accountEdit;
	private EditText passwordEdit;
	private EditText mobileEdit;
	private EditText emailEdit;

	/**
	 * Set from the input on each bind attempt, before validation runs.
	 */
	String account;//已有账号
	/**
	 * The person type sent on register until a choice in the person type dialog changes it.
	 */
	String userType = FilterConstants.userTypeFirst;//新账号身份类型
	/**
	 * Toggled by the isChinaPhone button. It decides which phone checks apply and which phone type
	 * is sent on register.
	 */
	private boolean isChinaPhone = true;

	AlertDialog personTypeDialog;
	LoadingDialog loadingDialog;

	/**
	 * 绑定已有账号
	 */
	private void bindAccount() {
		// Both values are trimmed, so input of only spaces counts as empty.
		account = accountEdit.getText().toString().trim();
		String password = passwordEdit.getText().toString().trim();
		if (TextUtils.isEmpty(account)) {
			ToastUtil.show(R.string.login_account_none_error);
		} else if (TextUtils.isEmpty(password)) {
			ToastUtil.show(R.string.login_password_none_error);
		} else {
			loadingDialog.show();
			TaskLauncher.startApiUserBind(new BindingLoginCallback(this),
					PreferenceStore.getInstance().getString("sina_weibo_uid"),
					"YOUR_SINA_WEIBO_APP_SECRET",
					PreferenceStore.getInstance().getString("sina_weibo_token"),
					"3", account, password,
					PreferenceStore.getInstance().getString("sina_weibo_nickname"));
		}
	}

	/**
	 * 用微博账号注册新账号：手机号和邮箱不能都为空，验证手机号、邮箱
	 */
	private void registAccount() {
		String mobile = mobileEdit.getText().toString().trim();
		String email = emailEdit.getText().toString().trim();
		// Checks run in order and stop at the first failure. Example: a non-China mobile with no
		// email passes the format checks but fails the fourth branch with
		// not_china_phone_error_message, since that combination needs an email.
		if (TextUtils.isEmpty(mobile) && TextUtils.isEmpty(email)) {
			ToastUtil.show(R.string.login_regist_none_error);
		} else if (!TextUtils.isEmpty(mobile) && !StringUtils.isMobileValid(mobile)) {
			ToastUtil.show(R.string.mobile_phone_error_message);
		} else if (!TextUtils.isEmpty(mobile) && !StringUtils.isChinaPhoneNumber(mobile) && isChinaPhone) {
			ToastUtil.show(R.string.mobile_phone_error_message);
		} else if (!TextUtils.isEmpty(mobile) && !isChinaPhone && TextUtils.isEmpty(email)) {
			ToastUtil.show(R.string.not_china_phone_error_message);
		} else if (!TextUtils.isEmpty(email) && !StringUtils.isEmailValid(email)) {
			ToastUtil.show(R.string.regist_email_error);
		} else if (StringUtils.isYahooEmail(email)) {
			ToastUtil.show(R.string.yahoo_email_error_message);
		} else {
			loadingDialog.show();
			TaskLauncher.startApiUserRegister(new BindingResultCallback(this),
					PreferenceStore.getInstance().getString("sina_weibo_uid"),
					"YOUR_SINA_WEIBO_APP_SECRET",
					PreferenceStore.getInstance().getString("sina_weibo_token"),
					"3", userType, mobile,
					isChinaPhone ? FilterConstants.PHONE_TYPE_CHINA : FilterConstants.PHONE_TYPE_OTHER,
					email,
					PreferenceStore.getInstance().getString("sina_weibo_nickname"));
		}
	}

	private void showPersonTypeDialog() {
		// Built once and reused on later taps. The listener receives the same items array that the
		// dialog shows.
		if (personTypeDialog == null) {
			String[] items = getResources().getStringArray(R.array.person_type);
			personTypeDialog = new AlertDialog.Builder(this)
					.setItems(items, new BindingTypeDialogListener(this, items))
					.create();
		}
		personTypeDialog.show();
	}

	protected void initViews() {
		backButton = (ImageButton) findViewById(R.id.back_btn);
		loginButton = (ImageButton) findViewById(R.id.login_btn);
		registButton = (ImageButton) findViewById(R.id.regist_btn);
		personTypeButton = (RelativeLayout) findViewById(R.id.person_type_btn);
		personTypeText = (TextView) findViewById(R.id.person_type_text);
		chinaPhoneButton = (ImageButton) findViewById(R.id.isChinaPhone_btn);
		accountEdit = (EditText) findViewById(R.id.account_edit);
		passwordEdit = (EditText) findViewById(R.id.password_et);
		mobileEdit = (EditText) findViewById(R.id.mobile_phone_edit);
		emailEdit = (EditText) findViewById(R.id.email_edit);
	}

	protected void initListeners() {
		backButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		registButton.setOnClickListener(this);
		personTypeButton.setOnClickListener(this);
		chinaPhoneButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back_btn:
				this.finish();
				break;
			case R.id.login_btn:
				bindAccount();
				break;
			case R.id.regist_btn:
				registAccount();
				break;
			case R.id.person_type_btn:
				showPersonTypeDialog();
				break;
			case R.id.isChinaPhone_btn:
				isChinaPhone = !isChinaPhone;
				// The check icon is drawn while isChinaPhone is false, and un_check while it is
				// true.
				chinaPhoneButton.setImageResource(isChinaPhone ? R.drawable.un_check : R.drawable.check);
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews, since findViewById looks up views in it.
		setContentView(R.layout.binding_activity);
		initViews();
		initListeners();
		// Created before onCreate returns, so it exists by the time any click handler calls show
		// on it.
		loadingDialog = new LoadingDialog(this);
	}
}
