/*
 * Runs the sign-in screen. onCreate inflates the layout, looks up the views, makes the activity
 * the click listener for each button, and creates the loading dialog. It then copies the default
 * remember state into UserSession and fills the account box from the "account" intent extra.
 * onClick acts on the id of the clicked view. For the login button it trims both fields and shows
 * a toast if either is empty. Otherwise login() shows the dialog and starts a task whose result
 * goes to a LoginResultCallback built around this activity.
 */
package com.android.quanzhi.view.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.manager.UserSession;
import com.android.quanzhi.controller.weibo.SinaWeiboManager;
import com.android.quanzhi.module.api.TaskLauncher;
import com.android.quanzhi.module.track.SearchJobIds;
import com.android.quanzhi.view.activity.BaseActivity;
import com.android.quanzhi.view.widgets.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

/**
 *  登录页面
 *
 */
public class LoginActivity extends BaseActivity
{
	private ImageButton backButton;//返回按钮
	private ImageButton loginButton;//登录按钮
	private ImageButton rememberButton;//记住密码按钮
	private Button findPasswordButton;//找回密码按钮
	private RelativeLayout registButton;//注册按钮
	private LinearLayout sinaWeiboLoginButton;//新浪微博账号登录按钮
	private LinearLayout qqLoginButton;//QQ账号登录按钮
	private LinearLayout renrenLoginButton;//人人账号登录按钮
	private EditText accountEdit;//登录用的注册手机号
	private EditText passwordEdit;//登录密码
	/**
	 * Set from the intent extra in onCreate, then replaced by the trimmed input each time the
	 * login button is pressed.
	 */
	String account;//登录用的注册手机号
	private String password;//登录密码
	
	/**
	 * Starts true, and onCreate copies it to UserSession so the session matches the checked image
	 * before any click.
	 */
	private boolean rememberAccount = true;//记住密码 

	LoadingDialog loadingDialog;

	private void initLoadingDialog()
	{
		loadingDialog = new LoadingDialog(this);
	}

	/**
	 * Must run after setContentView, because findViewById searches the inflated layout. It must
	 * also run before initListeners, which uses these fields.
	 */
	protected void initViews()
	{
		backButton = (ImageButton) findViewById(R.id.back_btn);
		loginButton = (ImageButton) findViewById(R.id.login_btn);
		rememberButton = (ImageButton) findViewById(R.id.remember_btn);
		accountEdit = (EditText) findViewById(R.id.account_edit);
		passwordEdit = (EditText) findViewById(R.id.password_et);
		findPasswordButton = (Button) findViewById(R.id.find_password_btn);
		registButton = (RelativeLayout) findViewById(R.id.regist_btn);
		sinaWeiboLoginButton = (LinearLayout) findViewById(R.id.sinaweibo_login_btn);
		qqLoginButton = (LinearLayout) findViewById(R.id.qq_login_btn);
		renrenLoginButton = (LinearLayout) findViewById(R.id.renren_login);
	}

	protected void initListeners()
	{
		backButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		rememberButton.setOnClickListener(this);
		findPasswordButton.setOnClickListener(this);
		registButton.setOnClickListener(this);
		sinaWeiboLoginButton.setOnClickListener(this);
		qqLoginButton.setOnClickListener(this);
		renrenLoginButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		Intent intent;
		switch (v.getId())
		{
			case R.id.back_btn://返回按钮
				this.finish();
				break;
			case R.id.regist_btn://注册帐号按钮
				MobclickAgent.onEvent(this.getApplicationContext(), SearchJobIds.code10120);
				Intent registIntent = new Intent(this, RegistActivity.class);
				startActivityForResult(registIntent, 0);
				break;
			case R.id.login_btn://登录按钮
				MobclickAgent.onEvent(this.getApplicationContext(), SearchJobIds.code10115);
				// Both values are trimmed, so input made only of spaces counts as empty, and
				// spaces at either end of the password are not sent.
				account = accountEdit.getText().toString().trim();
				password = passwordEdit.getText().toString().trim();
				// The account is checked first, so when both fields are empty only the account
				// error toast appears.
				if (TextUtils.isEmpty(account))
				{
					ToastUtil.show(R.string.login_account_none_error);
				}
				else if (TextUtils.isEmpty(password))
				{
					ToastUtil.show(R.string.login_password_none_error);
				}
				else
				{
					login();//登录
				}
				break;

			case R.id.find_password_btn: // 忘记密码按钮
				MobclickAgent.onEvent(this.getApplicationContext(), SearchJobIds.code10117);
				intent = new Intent(this, FindPasswordActivity.class);
				// Passes the current trimmed text even when it is empty.
				intent.putExtra("account", accountEdit.getText().toString().trim());//传入登录时输入的手机号
				startActivity(intent);
				break;
			case R.id.remember_btn://记住密码
				MobclickAgent.onEvent(this.getApplicationContext(), SearchJobIds.code10116);
				// Flips the state: true shows the unchecked image and becomes false, false shows
				// the checked image and becomes true. The new value is then stored in UserSession.
				if (rememberAccount)
				{
					rememberButton.setImageResource(R.drawable.un_check);
					rememberAccount = false;
				}
				else
				{
					rememberButton.setImageResource(R.drawable.check);
					rememberAccount = true;
				}
				UserSession.setRememberState(rememberAccount);
				break;
			case R.id.qq_login_btn: //qq登录
				MobclickAgent.onEvent(this.getApplicationContext(), SearchJobIds.code10118);
				break;
			case R.id.sinaweibo_login_btn://新浪微博账号登录
				MobclickAgent.onEvent(this.getApplicationContext(), SearchJobIds.code10119);
				SinaWeiboManager.getInstance().launchAuthActivity(this);
				break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_activity);
		initViews();
		initListeners();
		initLoadingDialog();
		UserSession.setRememberState(rememberAccount);
		//自动将上次登录的手机号带入输入框
		account = getIntent().getStringExtra("account");
		accountEdit.setText(account);

	}
	/**
	 * 点击登陆按钮，进行登录
	 * 调用登录网络方法执行登录
	 */
	private void login()
	{
		// The dialog is shown before the task starts. The callback is given this activity along
		// with the trimmed credentials.
		loadingDialog.show();
		TaskLauncher.startPersonalLogin(new LoginResultCallback(this), account, password);
	}

}
