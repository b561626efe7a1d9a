/*
 * Settings fragment that shows either a logged-in or a logged-out layout and routes each row to an
 * activity or a dialog. onCreateView binds views and listeners, builds the person-type dialog and
 * creates the loading dialog. onResume runs refreshLoginState every time, so the layout, account
 * text and person type follow the current UserSession and PreferenceStore values. A person-type
 * choice goes to UserTypeChoiceListener, and a confirmed logout goes to LogoutDialogListener.
 * changePersonType sends the new type to the server through TaskLauncher with a
 * UserTypeUpdateCallback. Several fields are package-private so classes in this package can reach
 * them.
 */
package com.android.quanzhi.view.activity.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.controller.manager.UserSession;
import com.android.quanzhi.module.api.TaskLauncher;
import com.android.quanzhi.module.storage.PreferenceStore;
import com.android.quanzhi.module.track.SearchJobIds;
import com.android.quanzhi.view.activity.login.EditPasswordActivity;
import com.android.quanzhi.view.activity.login.LoginActivity;
import com.android.quanzhi.view.activity.setting.AboutUsActivity;
import com.android.quanzhi.view.activity.setting.FeedBackActivity;
import com.android.quanzhi.view.activity.setting.HelpActivity;
import com.android.quanzhi.view.widgets.LoadingDialog;

/**
 * 设置Fragment
 *
 */
public class SettingFragment extends Fragment implements View.OnClickListener {

	/** 切换人员类别按钮 */
	private RelativeLayout personTypeBtn;

	/** 登录按钮 */
	private RelativeLayout loginBtn;

	/** 注销按钮 */
	Button logoutBtn;

	/** 重置密码按钮 */
	private RelativeLayout resetPasswordBtn;

	/** 第三方账号绑定按钮 */
	private RelativeLayout thirdPartAccountBtn;

	/** 意见反馈按钮 */
	private RelativeLayout feedBackBtn;

	/** 关于我们按钮 */
	private RelativeLayout aboutUsBtn;

	/** 帮助按钮 */
	private RelativeLayout helpBtn;

	/** 登录账号文本 */
	private TextView loginAccountText;

	private TextView personTypeText;

	/**
	 * Built once per view in initPersonTypeDialog and shown on each person-type tap.
	 */
	AlertDialog personTypeDialog;

	/**
	 * Created on first use and then reused for the lifetime of this fragment instance.
	 */
	private AlertDialog logoutDialog;

	LoadingDialog progressDialog;

	private String email;

	private String phone;

	LinearLayout isLoginLayout;

	LinearLayout notLoginLayout;

	/**
	 * Starts as "", which matches none of the known types, so updatePersonTypeText leaves the
	 * label unchanged until refreshLoginState loads a stored value.
	 */
	String userType = "";

	String placeholder = "";

	/**
	 * The null check makes the builder run only on the first call; later calls show the same
	 * dialog again.
	 */
	private void showLogoutDialog() {
		if (logoutDialog == null)
			logoutDialog = new AlertDialog.Builder(getActivity())
					.setTitle(com.android.quanzhi.R.string.notice)
					.setMessage(com.android.quanzhi.R.string.logout_notice_message)
					.setPositiveButton(com.android.quanzhi.R.string.ok, new LogoutDialogListener(this))
					.setNegativeButton(com.android.quanzhi.R.string.cancel, null).create();
		logoutDialog.show();
	}

	private void initPersonTypeDialog() {
		// Items come from the person_type array resource, and the listener receives this fragment
		// so it can act on the chosen position.
		String choices[] = getResources()
				.getStringArray(com.android.quanzhi.R.array.person_type);

		personTypeDialog = new AlertDialog.Builder(getActivity())
				.setItems(choices, new UserTypeChoiceListener(this)).create();
	}

	/**
	 * 更新登陆和未登陆状态布局
	 */
	private void refreshLoginState() {
		if (UserSession.isLoggedIn(getActivity())) {
			isLoginLayout.setVisibility(View.VISIBLE);
			notLoginLayout.setVisibility(View.GONE);
			// Email, phone and user type are reloaded from PreferenceStore on every refresh, so
			// edits made elsewhere show after returning to this screen.
			email = PreferenceStore.getInstance().getString("email");
			phone = PreferenceStore.getInstance().getString("phone");
			userType = PreferenceStore.getInstance().getString("user_type");
			updatePersonTypeText();
			// TextUtils.isEmpty treats null and "" alike. If email is empty, the phone is shown;
			// if only phone is empty, the email is shown; if both are set, the text is
			// "email/phone". With both empty, the first branch shows the empty phone.
			if (TextUtils.isEmpty(email))
				loginAccountText.setText(phone);
			else if (TextUtils.isEmpty(phone))
				loginAccountText.setText(email);
			else
				loginAccountText.setText(new StringBuilder(email).append("/")
						.append(phone).toString());
			logoutBtn.setVisibility(View.VISIBLE);
		} else {
			isLoginLayout.setVisibility(View.GONE);
			notLoginLayout.setVisibility(View.VISIBLE);
			logoutBtn.setVisibility(View.GONE);
		}
	}

	/**
	 * Maps the three known user types to their label strings; any other value, including "",
	 * leaves personTypeText unchanged.
	 */
	final void updatePersonTypeText() {
		if (userType.equals(FilterConstants.USER_TYPE_STUDENT))
			personTypeText.setText(getString(com.android.quanzhi.R.string.student));
		else if (userType.equals(FilterConstants.USER_TYPE_BLUE_COLLAR))
			personTypeText.setText(getString(com.android.quanzhi.R.string.blue_collar));
		else if (userType.equals(FilterConstants.USER_TYPE_WHITE_COLLAR))
			personTypeText.setText(getString(com.android.quanzhi.R.string.white_collar));
	}

	private void bindListeners() {
		personTypeBtn.setOnClickListener(this);
		loginBtn.setOnClickListener(this);
		logoutBtn.setOnClickListener(this);
		resetPasswordBtn.setOnClickListener(this);
		thirdPartAccountBtn.setOnClickListener(this);
		feedBackBtn.setOnClickListener(this);
		aboutUsBtn.setOnClickListener(this);
		helpBtn.setOnClickListener(this);
	}

	private void bindViews(View view) {
		isLoginLayout = (LinearLayout) view.findViewById(com.android.quanzhi.R.id.is_login_layout);
		notLoginLayout = (LinearLayout) view
				.findViewById(com.android.quanzhi.R.id.not_login_layout);
		personTypeBtn = (RelativeLayout) view
				.findViewById(com.android.quanzhi.R.id.person_type_btn);
		personTypeText = (TextView) view.findViewById(com.android.quanzhi.R.id.person_type_text);
		loginBtn = (RelativeLayout) view.findViewById(com.android.quanzhi.R.id.login_btn);
		logoutBtn = (Button) view.findViewById(com.android.quanzhi.R.id.logout_btn);
		loginAccountText = (TextView) view
				.findViewById(com.android.quanzhi.R.id.login_account_text);
		resetPasswordBtn = (RelativeLayout) view
				.findViewById(com.android.quanzhi.R.id.reset_password_btn);
		thirdPartAccountBtn = (RelativeLayout) view
				.findViewById(com.android.quanzhi.R.id.third_part_account_btn);
		feedBackBtn = (RelativeLayout) view.findViewById(com.android.quanzhi.R.id.feed_back_btn);
		aboutUsBtn = (RelativeLayout) view.findViewById(com.android.quanzhi.R.id.about_us_btn);
		helpBtn = (RelativeLayout) view.findViewById(com.android.quanzhi.R.id.help_btn);
	}

	/**
	 * 修改人员类别
	 */
	void changePersonType(final String userType) {
		// The dialog is shown before the task starts. The parameter shadows the userType field, so
		// the field is not changed here and the new type is only sent with the current user id.
		progressDialog.show();
		TaskLauncher.startSetIdentity(new UserTypeUpdateCallback(this), UserSession.getUserId(), userType);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(com.android.quanzhi.R.layout.setting_fragment, container,
				false);
		bindViews(view);
		bindListeners();
		initPersonTypeDialog();
		// Must exist before changePersonType can run, since that method shows it without a null
		// check.
		progressDialog = new LoadingDialog(getActivity());
		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onPageStart("设置");
		// Refreshing on every resume lets a login or logout made in another screen show as soon as
		// this one returns.
		refreshLoginState();
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPageEnd("设置");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case com.android.quanzhi.R.id.person_type_btn:
			com.umeng.analytics.MobclickAgent.onEvent(getActivity(), SearchJobIds.code10137);
			// Relies on initPersonTypeDialog having run in onCreateView, before any click can
			// arrive.
			personTypeDialog.show();
			break;
		case com.android.quanzhi.R.id.login_btn:
			com.umeng.analytics.MobclickAgent.onEvent(getActivity(), SearchJobIds.code10149);
			Intent loginActivity = new Intent(getActivity(), LoginActivity.class);
			startActivity(loginActivity);
			break;
		case com.android.quanzhi.R.id.feed_back_btn:
			com.umeng.analytics.MobclickAgent.onEvent(getActivity(), SearchJobIds.code10138);
			Intent feedback = new Intent(getActivity(), FeedBackActivity.class);
			startActivity(feedback);
			break;
		case com.android.quanzhi.R.id.reset_password_btn:
			com.umeng.analytics.MobclickAgent.onEvent(getActivity(), SearchJobIds.code10136);
			Intent edit = new Intent(getActivity(), EditPasswordActivity.class);
			startActivity(edit);
			break;
		case com.android.quanzhi.R.id.help_btn:
			com.umeng.analytics.MobclickAgent.onEvent(getActivity(), SearchJobIds.code10139);
			Intent help = new Intent(getActivity(), HelpActivity.class);
			startActivity(help);
			break;
		case com.android.quanzhi.R.id.about_us_btn:
			com.umeng.analytics.MobclickAgent.onEvent(getActivity(), SearchJobIds.code10140);
			Intent about = new Intent(getActivity(), AboutUsActivity.class);
			startActivity(about);
			break;
		case com.android.quanzhi.R.id.logout_btn:
			com.umeng.analytics.MobclickAgent.onEvent(getActivity(), SearchJobIds.code10148);
			showLogoutDialog();
			break;
		}
	}

}
