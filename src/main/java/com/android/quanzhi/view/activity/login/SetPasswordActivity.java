/*
 * Last step of password recovery: takes a new password twice and resets it by security answer
 * (type 1) or by mobile code (type 2), with the type read from the intent flags. The user_id,
 * code, mobile and answer extras come from the previous screen, and AnswerQuestionCallback opens
 * this screen with flag 1 and an answer. Each submission shows loadingDialog before launching its
 * task with a callback.
 */
package com.android.quanzhi.view.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.validation.InputValidator;
import com.android.quanzhi.module.api.TaskLauncher;
import com.android.quanzhi.view.activity.BaseActivity;
import com.android.quanzhi.view.widgets.LoadingDialog;

public class SetPasswordActivity extends BaseActivity {
	private EditText passwordEdit;
	private EditText passwordConfirmEdit;
	private ImageButton okButton;
	private ImageButton backButton;
	private String password;
	private String confirmPassword;
	/*
	 * 验证码
	 */
	private String code;
	private String userId;

	private String mobile;
	/**
	 * 答案
	 */
	private String answer;
	private int type;
	LoadingDialog loadingDialog;

	/**
	 * 验证并提交
	 */
	private void validateAndSubmit() {
		// Unlike the verification code, neither password is trimmed before checking.
		password = passwordEdit.getText().toString();
		confirmPassword = passwordConfirmEdit.getText().toString();
		// When isPasswordValid returns false, this method does nothing further.
		if (InputValidator.isPasswordValid(password)) {
			if (TextUtils.isEmpty(confirmPassword)) {
				//您需要确认您的密码
				ToastUtil.show(R.string.login_password_confirm_none_error);
			} else if (!password.equals(confirmPassword)) {
				//密码确认不正确
				ToastUtil.show(R.string.login_password_same_error);
			} else {
				// Any other type passes validation but sends no request.
				switch (type) {
				case 1:
					//取回密码
					resetPasswordByAnswer();
					break;
				case 2:
					resetPasswordByMobile();
					break;
				}
			}
		}
	}

	/**
	 * 通过手机号码进行密码重设
	 */
	private void resetPasswordByMobile() {
		loadingDialog.show();
		// The mobile path sends the mobile number where the answer path sends the answer; both
		// reuse userId and code from the intent.
		TaskLauncher.startMobileSetPassword(new SetPasswordHomeCallback(this), userId,
				mobile, code, password);
	}

	/**
	 * 密码重设由答案为条件
	 */
	private void resetPasswordByAnswer() {
		loadingDialog.show();
		TaskLauncher.startUserNameSetPassword(new SetPasswordHomeDuplicateCallback(this),
				userId, answer, code, password);
	}

	@Override
	protected void bindViews() {
		okButton = (ImageButton) findViewById(R.id.ok_btn);
		backButton = (ImageButton) findViewById(R.id.back_btn);
		passwordEdit = (EditText) findViewById(R.id.password_et);
		passwordConfirmEdit = (EditText) findViewById(R.id.password_confirm_et);
	}

	@Override
	protected void setListeners() {
		okButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ok_btn:
			validateAndSubmit();
			break;
		case R.id.back_btn:
			finish();
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_password_activity);
		Intent intent = getIntent();
		type = intent.getFlags();
		userId = intent.getStringExtra("user_id");
		code = intent.getStringExtra("code");
		mobile = intent.getStringExtra("mobile");
		answer = intent.getStringExtra("answer");
		bindViews();
		setListeners();
		// Created in onCreate, before any click can reach a submit method that shows it.
		loadingDialog = new LoadingDialog(this);
	}

}
