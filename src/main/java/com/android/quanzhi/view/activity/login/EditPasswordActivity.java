/*
 * Password change screen for a logged-in user. The OK button runs validateAndSubmit. It checks, in
 * order, that the old password is present, that InputValidator accepts the new one, and that the
 * confirmation is present and equal. Only then does it show the loading dialog and start the
 * edit-password task with the current user id. Any failed check stops at that step, so only the
 * first problem is reported.
 */
package com.android.quanzhi.view.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.manager.UserSession;
import com.android.quanzhi.controller.validation.InputValidator;
import com.android.quanzhi.module.api.TaskLauncher;
import com.android.quanzhi.view.activity.BaseActivity;
import com.android.quanzhi.view.widgets.LoadingDialog;

/**
 *  修改密码页面（已登录，从设置进入）
 *
 */
public class EditPasswordActivity extends BaseActivity {

	private ImageButton backButton;
	private ImageButton okButton;
	private EditText oldPasswordEdit;//原密码
	private EditText passwordEdit;//新密码
	private EditText passwordConfirmEdit;//确认新密码

	LoadingDialog loadingDialog;

	/**
	 * 验证并提交
	 */
	private void validateAndSubmit() {
		// None of the three values is trimmed, so leading or trailing spaces are part of the
		// password.
		String oldPassword = oldPasswordEdit.getText().toString();
		String password = passwordEdit.getText().toString();
		String confirmPassword = passwordConfirmEdit.getText().toString();
		if (TextUtils.isEmpty(oldPassword)) {
			ToastUtil.show(R.string.old_password_none_error);
		} else if (InputValidator.isPasswordValid(password)) {
			if (TextUtils.isEmpty(confirmPassword)) {
				ToastUtil.show(R.string.login_password_confirm_none_error);
			} else if (!password.equals(confirmPassword)) {
				ToastUtil.show(R.string.login_password_same_error);
			} else {
				loadingDialog.show();
				// The user id is read from UserSession at submit time rather than passed in the
				// intent.
				TaskLauncher.startEditPassword(new EditPasswordCallback(this), UserSession.getUserId(), oldPassword, password);
			}
		}
	}

	protected void initViews() {
		backButton = (ImageButton) findViewById(R.id.back_btn);
		okButton = (ImageButton) findViewById(R.id.ok_btn);
		oldPasswordEdit = (EditText) findViewById(R.id.old_password_et);
		passwordEdit = (EditText) findViewById(R.id.password_et);
		passwordConfirmEdit = (EditText) findViewById(R.id.password_confirm_et);
	}

	protected void initListeners() {
		backButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back_btn:
				this.finish();
				break;
			case R.id.ok_btn:
				validateAndSubmit();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_password_activity);
		initViews();
		initListeners();
		loadingDialog = new LoadingDialog(this);
	}
}
