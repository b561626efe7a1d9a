/*
 * Shows the accounts tied to a verified mobile number and lets the user either move on to a
 * password-reset screen or set a password right here. onCreate reads the method, the serialized
 * account list, the mobile number and the code from the launching Intent. It then runs initViews,
 * initListeners and initTitle in that order, because initTitle needs the bound views and the list.
 * The METHOD value decides the title, whether the password fields show, and which branch submit
 * takes.
 */
package com.android.quanzhi.view.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.adapter.AccountAdapter;
import com.android.quanzhi.controller.dto.MobileVerifyResultDto;
import com.android.quanzhi.module.api.TaskLauncher;
import com.android.quanzhi.module.storage.PreferenceStore;
import com.android.quanzhi.view.activity.BaseActivity;
import com.android.quanzhi.view.widgets.LoadingDialog;

import java.util.Collections;
import java.util.List;

public class MultiAccountActivity extends BaseActivity
{

	private TextView titleText;
	private ListView listView;
	private ImageButton backButton;
	private ImageButton okButton;

	private EditText passwordEdit;
	private EditText passwordConfirmEdit;
	private String password;
	private String confirmPassword;

	/**
	 * Package-visible and never assigned in this class; submit shows a failure toast for as long
	 * as it is empty.
	 */
	String userId;
	private String mobile;
	private String code;

	AccountAdapter accountAdapter;
	/**
	 * Arrives serialized in the "list" extra and is sorted in place before the adapter receives
	 * it.
	 */
	List<MobileVerifyResultDto> accountList;

	private LinearLayout setPasswordLayout;
	LoadingDialog loadingDialog;

	/**
	 * Holds the "METHOD" extra, which initTitle and submit compare with equals, so the extra must
	 * be present.
	 */
	private String method;

	private String nickName;

	/**
	 * Also builds the loading dialog and the account list, so it must run after initViews has
	 * bound listView, titleText and setPasswordLayout.
	 */
	private void initTitle()
	{
		initLoadingDialog();
		initAccountList();
		// Both set-password methods show the password fields under a login title; any other
		// method, such as FIND_PASSWORD, hides them because that flow collects the password on the
		// next screen.
		if (method.equals("API_LOGIN_SET_PASSWORD") || method.equals("MOBILE_LOGIN_SET_PASSWORD"))
		{
			titleText.setText(getString(R.string.login));
			setPasswordLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			titleText.setText(getString(R.string.forget_password));
			setPasswordLayout.setVisibility(View.GONE);
		}
	}

	private void initLoadingDialog()
	{
		loadingDialog = new LoadingDialog(this);
	}

	private void initAccountList()
	{
		// Sorting in place before the adapter is built means the rows appear in the comparator's
		// update-time order.
		Collections.sort(accountList, new MobileVerifyUpdateTimeComparator(this));
		accountAdapter = new AccountAdapter(accountList, this.getApplicationContext());
		listView.setAdapter(accountAdapter);
		listView.setOnItemClickListener(new MultiAccountItemClickListener(this));
	}

	/**
	 * Checks run in order and stop at the first failure: empty userId, then the FIND_PASSWORD
	 * handoff (which skips the password checks because those fields are hidden), then empty
	 * password, empty confirmation, and mismatch. For example, "abc" against "abd" shows the
	 * mismatch toast and sends nothing.
	 */
	private void submit()
	{
		password = passwordEdit.getText().toString();
		confirmPassword = passwordConfirmEdit.getText().toString();
		if (TextUtils.isEmpty(userId))
		{
			ToastUtil.show(R.string.faild);
		}
		else if (method.equals("FIND_PASSWORD"))
		{
			Intent intent = new Intent(this, MultiAccountSetPasswordActivity.class);
			intent.putExtra(MultiAccountSetPasswordActivity.EXTRA_CODE, code);//手机验证码
			intent.putExtra(MultiAccountSetPasswordActivity.EXTRA_MOBILE, mobile);//手机号
			intent.putExtra(MultiAccountSetPasswordActivity.EXTRA_USER_ID, userId);//用户userid
			intent.putExtra("METHOD", method);//记录方法
			startActivity(intent);
			// Finishing removes this screen, so pressing back from the next screen skips past it.
			this.finish();
		}
		else if (TextUtils.isEmpty(password))
		{
			ToastUtil.show(R.string.login_password_none_error);
		}
		else if (TextUtils.isEmpty(confirmPassword))
		{
			ToastUtil.show(R.string.login_password_confirm_none_error);
		}
		else if (!password.equals(confirmPassword))
		{
			ToastUtil.show(R.string.login_password_same_error);
		}
		else
		{
			// A method other than the two set-password values reaches this point and sends no
			// request.
			if (method.equals("API_LOGIN_SET_PASSWORD"))
			{
				bindWeibo();
			}
			else if (method.equals("MOBILE_LOGIN_SET_PASSWORD"))
			{
				setPassword();
			}
		}
	}

	//绑定微博
	private void bindWeibo()
	{
		loadingDialog.show();
		// Sends the chosen userId, mobile, code and new password, together with the uid, token and
		// nickname stored in PreferenceStore under the sina_weibo keys; MultiAccountLoginCallback
		// receives the result.
		TaskLauncher.startMobileSetPasswordApi(new MultiAccountLoginCallback(this),
				userId,
				mobile,
				code,
				password,
				PreferenceStore.getInstance().getString("sina_weibo_uid"),
				"YOUR_SINA_WEIBO_APP_SECRET",
				PreferenceStore.getInstance().getString("sina_weibo_token"),
				"3",
				PreferenceStore.getInstance().getString("sina_weibo_nickname")
		);
	}

	//设置密码
	private void setPassword()
	{
		loadingDialog.show();
		// Sends the same account inputs without any stored third-party data;
		// MultiAccountSimpleCallback receives the result.
		TaskLauncher.startMobileLoginSetPassword(new MultiAccountSimpleCallback(this), userId, mobile, code, password);
	}

	protected void initViews()
	{
		titleText = (TextView) findViewById(R.id.title_text);
		listView = (ListView) findViewById(R.id.listView);
		backButton = (ImageButton) findViewById(R.id.back_btn);
		okButton = (ImageButton) findViewById(R.id.ok_btn);
		passwordEdit = (EditText) findViewById(R.id.password_et);
		passwordConfirmEdit = (EditText) findViewById(R.id.password_confirm_et);
		setPasswordLayout = (LinearLayout) findViewById(R.id.set_password_layout);
	}

	protected void initListeners()
	{
		backButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
	}

	/**
	 * Only the back and OK buttons are registered in initListeners, so any other id falls through
	 * and does nothing.
	 */
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.back_btn://返回按钮
				this.finish();
				break;
			case R.id.ok_btn://确定按钮
				submit();
				break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.multi_account_activity);

		Intent intent = this.getIntent();
		method = intent.getStringExtra("METHOD");
		//获取序列化list
		accountList = (List<MobileVerifyResultDto>) getIntent().getSerializableExtra("list");
		mobile = intent.getStringExtra("mobile");
		code = intent.getStringExtra("code");
		nickName = getIntent().getStringExtra("nick_name");

		initViews();
		initListeners();
		initTitle();
	}
}
