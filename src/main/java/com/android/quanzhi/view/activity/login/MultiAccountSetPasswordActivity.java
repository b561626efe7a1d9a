/*
 * Lets the user choose a password for an account identified by a user id, a mobile number and a
 * code, all passed in as intent extras. onCreate reads those extras and the "METHOD" extra, then
 * wires the OK and back buttons. On OK the password must pass InputValidator, and the confirmation
 * must be non-empty and equal to it. The method value then picks the task:
 * "MOBILE_LOGIN_SET_PASSWORD" starts startMobileLoginSetPassword with
 * MultiAccountSetPasswordCallback, and any other value starts startMobileSetPassword with
 * MultiAccountSetPasswordHomeCallback. Both tasks show the loading dialog first.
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

public class MultiAccountSetPasswordActivity extends BaseActivity
{
	private EditText passwordEdit;
	private EditText passwordConfirmEdit;
	private ImageButton okButton;
	private String password;
	private String confirmPassword;
	private String userId;

	/**
	 * Keys under which the caller supplies the user id, mobile and code; the method key is the
	 * plain literal "METHOD" in onCreate.
	 */
	public static String EXTRA_USER_ID = "USER_ID";
	public static String EXTRA_MOBILE = "MOBILE";
	public static String EXTRA_CODE = "CODE";

	private String mobile;//手机号
	private String code;//验证码

	private ImageButton backButton;

	private String method;

	LoadingDialog loadingDialog;

	private void submitMobileSetPassword()
	{
		loadingDialog.show();
		TaskLauncher.startMobileLoginSetPassword(new MultiAccountSetPasswordCallback(this), userId, mobile, code, password);
	}

	private void submitSetPassword()
	{
		loadingDialog.show();
		TaskLauncher.startMobileSetPassword(new MultiAccountSetPasswordHomeCallback(this), userId, mobile, code, password);
	}

	protected void initViews()
	{
		okButton = (ImageButton) findViewById(R.id.ok_btn);
		backButton = (ImageButton) findViewById(R.id.back_btn);
		passwordEdit = (EditText) findViewById(R.id.password_et);
		passwordConfirmEdit = (EditText) findViewById(R.id.password_confirm_et);
	}

	protected void initListeners()
	{
		okButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.back_btn://返回
				this.finish();
				break;
			case R.id.ok_btn://确定
				// Unlike the login screen, neither value is trimmed, so spaces are kept and count
				// when the two are compared.
				password = passwordEdit.getText().toString();
				confirmPassword = passwordConfirmEdit.getText().toString();
				// When the validator returns false, this branch does nothing more: no confirmation
				// check and no request.
				if (InputValidator.isPasswordValid(password))
				{
					if (TextUtils.isEmpty(confirmPassword))
					{
						ToastUtil.show(R.string.login_password_confirm_none_error);
					}
					else if (!password.equals(confirmPassword))
					{
						ToastUtil.show(R.string.login_password_same_error);
					}
					else if (method.equals("MOBILE_LOGIN_SET_PASSWORD"))
					{
						submitMobileSetPassword();
					}
					else
					{
						submitSetPassword();
					}
				}
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.multi_acctount_set_password_activity);
		Intent intent = this.getIntent();
		userId = intent.getStringExtra(EXTRA_USER_ID);
		mobile = intent.getStringExtra(EXTRA_MOBILE);
		code = intent.getStringExtra(EXTRA_CODE);
		// All four extras are read before the views are set up; the submit methods send them
		// unchanged.
		method = intent.getStringExtra("METHOD");

		initViews();
		initListeners();
		loadingDialog = new LoadingDialog(this);
	}

}
