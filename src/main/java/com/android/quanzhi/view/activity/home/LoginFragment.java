/*
 * Login screen fragment that checks the typed account and password and then starts an asynchronous
 * personal login, or sends the user to registration, password recovery or Sina Weibo
 * authorization. onCreateView binds the views before attaching listeners, because the listeners
 * are set on those fields and would fail on nulls. It then creates the loading dialog and pushes
 * the default remember flag into UserSession. A login tap copies both inputs into fields,
 * validates them, shows the dialog and hands the values to TaskLauncher with a LoginResultCallback
 * that holds this fragment. onResume empties both inputs whenever UserSession reports a pending
 * login.
 */
package com.android.quanzhi.view.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.quanzhi.controller.manager.UserSession;
import com.android.quanzhi.controller.weibo.SinaWeiboManager;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.module.api.TaskLauncher;
import com.android.quanzhi.module.track.SearchJobIds;
import com.android.quanzhi.view.activity.login.FindPasswordActivity;
import com.android.quanzhi.view.activity.login.RegistActivity;
import com.android.quanzhi.view.widgets.LoadingDialog;

/**
 * 登录
 *
 */
public class LoginFragment extends Fragment implements View.OnClickListener {

	private EditText accountEdit;

	EditText passwordEdit;

	private Button findPasswordBtn;

	private RelativeLayout registBtn;

	/** 登录按钮 */
	private ImageButton loginBtn;

	/** 返回按钮 */
	private ImageButton backBtn;

	/** 记住密码选择按钮 */
	private ImageButton rememberBtn;

	/** 记住密码按钮状态 */
	private boolean remember = true;

	/**
	 * Account text captured at the last login tap; doLogin sends this copy, not the live contents
	 * of accountEdit.
	 */
	String loginAccount;

	private String loginPassword;

	/**
	 * Static, so one dialog is shared by every instance of this fragment; each onCreateView
	 * replaces it with a dialog built on the current activity.
	 */
	static LoadingDialog progressDialog;

	private LinearLayout sinaWeiboLoginBtn;

	private LinearLayout qqLoginBtn;

	private LinearLayout renrenLogin;

	/**
	 * Must run after bindViews; every field used here is null until then.
	 */
	private void bindClickListeners() {
		backBtn.setOnClickListener(this);
		loginBtn.setOnClickListener(this);
		rememberBtn.setOnClickListener(this);
		findPasswordBtn.setOnClickListener(this);
		registBtn.setOnClickListener(this);
		sinaWeiboLoginBtn.setOnClickListener(this);
		qqLoginBtn.setOnClickListener(this);
		renrenLogin.setOnClickListener(this);
	}

	private void initProgressDialog() {
		progressDialog = new LoadingDialog(getActivity());
	}

	/**
	 * The dialog is shown before the task starts, and the callback receives this fragment so it
	 * can reach the fragment's state when the result arrives.
	 */
	private void doLogin() {
		progressDialog.show();
		TaskLauncher.startPersonalLogin(new LoginResultCallback(this), loginAccount,
				loginPassword);
	}

	private void bindViews(View view) {
		backBtn = (ImageButton) view.findViewById(com.android.quanzhi.R.id.back_btn);
		loginBtn = (ImageButton) view.findViewById(com.android.quanzhi.R.id.login_btn);
		rememberBtn = (ImageButton) view.findViewById(com.android.quanzhi.R.id.remember_btn);
		accountEdit = (EditText) view.findViewById(com.android.quanzhi.R.id.account_edit);
		passwordEdit = (EditText) view.findViewById(com.android.quanzhi.R.id.password_et);
		findPasswordBtn = (Button) view.findViewById(com.android.quanzhi.R.id.find_password_btn);
		registBtn = (RelativeLayout) view.findViewById(com.android.quanzhi.R.id.regist_btn);
		sinaWeiboLoginBtn = (LinearLayout) view
				.findViewById(com.android.quanzhi.R.id.sinaweibo_login_btn);
		qqLoginBtn = (LinearLayout) view.findViewById(com.android.quanzhi.R.id.qq_login_btn);
		renrenLogin = (LinearLayout) view.findViewById(com.android.quanzhi.R.id.renren_login);
		// INVISIBLE rather than GONE, so the hidden back button still keeps its space in the
		// layout.
		backBtn.setVisibility(View.INVISIBLE);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(com.android.quanzhi.R.layout.login_activity, container, false);
		bindViews(view);
		bindClickListeners();
		initProgressDialog();
		// Syncs the initial remember value (true) to UserSession, so the session matches the
		// checked icon even if the toggle is never tapped.
		UserSession.setRememberState(remember);
		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onPageStart("登录");
		// When this returns true, both inputs are cleared so previously typed credentials are not
		// shown again.
		if (UserSession.consumeLoginPending()) {
			accountEdit.setText("");
			passwordEdit.setText("");
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPageEnd("登录");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case com.android.quanzhi.R.id.regist_btn:
			com.umeng.analytics.MobclickAgent.onEvent(getActivity(), SearchJobIds.code10120);
			Intent regActivity = new Intent(getActivity(), RegistActivity.class);
			startActivityForResult(regActivity, 0);
			break;
		case com.android.quanzhi.R.id.login_btn:// 登录
			com.umeng.analytics.MobclickAgent.onEvent(getActivity(), SearchJobIds.code10115);
			loginAccount = accountEdit.getText().toString();
			loginPassword = passwordEdit.getText().toString();
			// Account is checked first, so with both inputs empty only the account error is shown;
			// isEmpty does not trim, so an input of only spaces passes.
			if (TextUtils.isEmpty(loginAccount)) {
				ToastUtil.show(com.android.quanzhi.R.string.login_account_none_error);
			} else if (TextUtils.isEmpty(loginPassword)) {
				ToastUtil.show(com.android.quanzhi.R.string.login_password_none_error);
			} else {
				doLogin();
			}
			break;
		case com.android.quanzhi.R.id.find_password_btn:// 找回密码
			com.umeng.analytics.MobclickAgent.onEvent(getActivity(), SearchJobIds.code10117);
			Intent intent = new Intent(getActivity(),
					FindPasswordActivity.class);
			// The account is trimmed before being passed as the "account" extra, unlike the login
			// path, which sends the text untrimmed.
			intent.putExtra("account", accountEdit.getText().toString().trim());
			startActivity(intent);
			break;
		case com.android.quanzhi.R.id.remember_btn:// 记住密码
			com.umeng.analytics.MobclickAgent.onEvent(getActivity(), SearchJobIds.code10116);
			// The flag and the icon are flipped together so the image always reflects the flag,
			// then the new value is pushed to UserSession.
			if (remember) {
				rememberBtn.setImageResource(com.android.quanzhi.R.drawable.un_check);
				remember = false;
			} else {
				rememberBtn.setImageResource(com.android.quanzhi.R.drawable.check);
				remember = true;
			}
			UserSession.setRememberState(remember);
			break;
		case com.android.quanzhi.R.id.qq_login_btn:// qq登录
			com.umeng.analytics.MobclickAgent.onEvent(getActivity(), SearchJobIds.code10118);
			break;
		case com.android.quanzhi.R.id.sinaweibo_login_btn:
			com.umeng.analytics.MobclickAgent.onEvent(getActivity(), SearchJobIds.code10119);
			// Authorization is delegated to the SinaWeiboManager singleton, which is given the
			// host activity to launch from.
			SinaWeiboManager.getInstance().launchAuthActivity(getActivity());
			break;
		}
	}

}
