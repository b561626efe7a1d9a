/*
 * Password recovery screen. The user picks a recovery method, mobile by default or e-mail from the
 * method list, enters an account and starts the forget-password task. onCreate wires views and
 * listeners before initContent, which reads the "account" extra and preselects e-mail when it
 * contains '@'. The three AlertDialogs are built on first use and then reused. Fields left
 * package-visible, such as findMethod, account, methodText, hintText, inputEdit and loadingDialog,
 * can be read and changed by the dialog listeners and the result callback in this package, each of
 * which receives this activity.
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
import com.android.quanzhi.view.activity.BaseActivity;
import com.android.quanzhi.view.widgets.LoadingDialog;

/**
 *  找回密码页面：通过手机号（短信验证码）或邮箱/用户名（密保问题或重置邮件）找回
 *
 */
public class FindPasswordActivity extends BaseActivity {

	private ImageButton backButton;
	private ImageButton okButton;
	private RelativeLayout methodButton;//找回方式
	TextView methodText;
	TextView hintText;
	EditText inputEdit;//手机号或邮箱

	/**
	 * initContent shows entry 0 as the label for the default mobile method.
	 */
	String[] methodNames;//[0]手机号 [1]邮箱
	/**
	 * submit applies the phone format and mainland checks only while this equals
	 * accountTypeMobile.
	 */
	String findMethod = FilterConstants.accountTypeMobile;
	String account;

	AlertDialog methodDialog;
	private AlertDialog notChinaPhoneDialog;
	private AlertDialog notExistDialog;
	LoadingDialog loadingDialog;

	/**
	 * 账号不存在，提示注册
	 */
	void showNotExistDialog() {
		// Built once and reused; the negative button has no listener, so tapping it just closes
		// the dialog.
		if (notExistDialog == null) {
			notExistDialog = new AlertDialog.Builder(this)
					.setTitle(R.string.notice)
					.setMessage(R.string.account_not_exist_message)
					.setPositiveButton(R.string.regist_now, new FindPasswordRegisterDialogListener(this))
					.setNegativeButton(R.string.cancel, null)
					.create();
		}
		notExistDialog.show();
	}

	/**
	 * 非中国大陆手机号收不到短信，提示用邮箱找回
	 */
	private void showNotChinaPhoneDialog() {
		// The positive button switches to e-mail recovery through the same listener initContent
		// uses.
		if (notChinaPhoneDialog == null) {
			notChinaPhoneDialog = new AlertDialog.Builder(this)
					.setTitle(R.string.notice)
					.setMessage(R.string.find_password_not_china_phone)
					.setPositiveButton(R.string.find_password_method_email_btn, new FindPasswordEmailDialogListener(this))
					.setNegativeButton(R.string.cancel, null)
					.create();
		}
		notChinaPhoneDialog.show();
	}

	private void showMethodDialog() {
		if (methodDialog == null) {
			// methodNames must already be loaded, which initContent does during onCreate; the
			// listener receives the index of the chosen entry.
			methodDialog = new AlertDialog.Builder(this)
					.setItems(methodNames, new FindPasswordMethodDialogListener(this))
					.create();
		}
		methodDialog.show();
	}

	/**
	 * 验证输入并提交
	 */
	private void submit() {
		account = inputEdit.getText().toString().trim();
		if (TextUtils.isEmpty(account)) {
			ToastUtil.show(R.string.login_account_none_error);
		} else if (findMethod.equals(FilterConstants.accountTypeMobile) && !StringUtils.isMobileValid(account)) {
			ToastUtil.show(R.string.mobile_phone_error_message);
		} else if (findMethod.equals(FilterConstants.accountTypeMobile) && !StringUtils.isChinaPhoneNumber(account)) {
			showNotChinaPhoneDialog();
		} else {
			loadingDialog.show();
			// findMethod as selected at submit time is sent with the trimmed account.
			TaskLauncher.startForgetPassword(new FindPasswordResultCallback(this), findMethod, account);
		}
	}

	private void initContent() {
		loadingDialog = new LoadingDialog(this);
		methodNames = getResources().getStringArray(R.array.find_password_method);
		account = getIntent().getStringExtra("account");
		// An account containing '@' is treated as an e-mail; the listener is called directly with
		// a null dialog and index 0, so it must not use its dialog argument.
		if (!TextUtils.isEmpty(account) && account.contains("@")) {
			new FindPasswordEmailDialogListener(this).onClick(null, 0);
		} else {
			methodText.setText(methodNames[0]);
			hintText.setText(R.string.mobile_phone_number);
			inputEdit.setHint(R.string.mobile_phone_number_hint);
		}
		// Set after the mode is chosen, so the prefilled account appears under the right label; a
		// null extra leaves the field empty.
		inputEdit.setText(account);
	}

	protected void initViews() {
		backButton = (ImageButton) findViewById(R.id.back_btn);
		okButton = (ImageButton) findViewById(R.id.ok_btn);
		methodButton = (RelativeLayout) findViewById(R.id.method_btn);
		methodText = (TextView) findViewById(R.id.method_text);
		hintText = (TextView) findViewById(R.id.hint_text);
		inputEdit = (EditText) findViewById(R.id.input_edit);
	}

	protected void initListeners() {
		backButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
		methodButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back_btn:
				this.finish();
				break;
			case R.id.method_btn://选择找回方式
				showMethodDialog();
				break;
			case R.id.ok_btn:
				submit();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.find_password_activity);
		initViews();
		initListeners();
		// initContent uses views found by initViews, so it has to come after it.
		initContent();
	}
}
