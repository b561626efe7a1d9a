/*
 * Registration screen that collects a mobile number and/or an email, a password typed twice, a
 * mainland-number flag and acceptance of the protocol. onClick flips the two flags along with
 * their check images, logs analytics events, and sends the register button to submitRegist.
 * submitRegist validates in a fixed order and, only when every check passes, calls register, which
 * shows the loading dialog and starts the personal register task with RegistCallback. The
 * package-visible dialog methods and verifyCode take this activity's state and are called from
 * outside the methods shown here. onActivityResult closes the screen and switches to tab index 4
 * once a session is logged in.
 */
package com.android.quanzhi.view.activity.login;

import android.app.AlertDialog;
import android.content.Intent;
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
import com.android.quanzhi.controller.tabs.FragmentTabs;
import com.android.quanzhi.controller.manager.UserSession;
import com.android.quanzhi.controller.validation.InputValidator;
import com.android.quanzhi.module.api.TaskLauncher;
import com.android.quanzhi.module.track.SearchJobIds;
import com.android.quanzhi.view.activity.BaseActivity;
import com.android.quanzhi.view.widgets.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

/**
 *  注册页面
 *
 */
public class RegistActivity extends BaseActivity {

	/**
	 * Sent as the registration source; it defaults to the white-collar user type and is
	 * package-visible, so other classes in the package can change it.
	 */
	String source = FilterConstants.USER_TYPE_WHITE_COLLAR;//	String	注册来源，取FilterConstants值
	String mobile = "";//	String	手机号
	private String phoneType = "";//手机号类型 国内 或 其他国家
	String email = "";//	String	邮箱地址
	private String password = "";//	String	登录密码
	private String confirmPassword = "";//验证密码
	TextView personTypeText;//身份类型

	private ImageButton backButton;
	private ImageButton registButton;
	private ImageButton acceptButton;

	private RelativeLayout personTypeButton;
	private ImageButton chinaPhoneButton;//是否国内手机号
	private TextView acceptText;

	private EditText mobileEdit; // 手机号
	EditText emailEdit;//邮箱
	private EditText passwordEdit;//输入密码
	private EditText passwordConfirmEdit;//确认密码

	/**
	 * Starts true while the button shows un_check; onClick flips flag and image together, so a
	 * checked image means a non-mainland number.
	 */
	private boolean isChinaPhone = true;//是否是中国手机号
	/**
	 * Starts true while the button shows check; submitRegist refuses to register with a toast
	 * while it is false.
	 */
	private boolean acceptProtocol = true;//同意协议


	AlertDialog personTypeDialog;//类型选择提示对话框
	private AlertDialog phoneDialog;//非中国大陆手机号提示对话框

	private AlertDialog accountExistsDialog;//用户已经存在提示对话框 在已是注册用户的基础上
	private AlertDialog emailRegistedDialog;
	private AlertDialog phoneRegistedDialog;
	private AlertDialog receiveEmailDialog;
	private AlertDialog receiveMsgDialog;

	/**
	 * Builds a new dialog on every call instead of caching one, so each call can carry a different
	 * title.
	 */
	void showAccountExistsDialog(String description) {
		accountExistsDialog = new AlertDialog.Builder(this)
				.setTitle(description)
				.setPositiveButton(getString(R.string.login), new RegistLoginDialogListener(this))
				.setNegativeButton(getString(R.string.find_password), new RegistFindPasswordDialogListener(this))
				.create();
		accountExistsDialog.show();
	}
	/**
	 * Also rebuilt on every call, because the listener captures a url that can change between
	 * calls.
	 */
	final void showReceiveEmailDialog(String url) {
		receiveEmailDialog = new AlertDialog.Builder(this)
				.setTitle(R.string.notice)
				.setMessage(R.string.weixin_receive_email_message)
				.setPositiveButton(R.string.weixin_receive_email_button, new RegistOpenUrlDialogListener(this,url))
				.create();
		receiveEmailDialog.show();
	}

	LoadingDialog loadingDialog;
	int registerMode;
	/**
	 * Not assigned in this class; verifyCode sends phone and verifyCode as they stand, so both
	 * must be set before it is called.
	 */
	String phone;
	String verifyCode;

	/**
	 * 手机号和邮箱不能都为空，
	 * 验证手机号
	 * 验证邮箱
	 * 验证密码
	 * 验证是否接受服务协议
	 */
	private void submitRegist() {

		// Mobile and email are trimmed, but the passwords are compared exactly as typed, so
		// leading or trailing spaces count.
		mobile = mobileEdit.getText().toString().trim();
		email = emailEdit.getText().toString().trim();
		password = passwordEdit.getText().toString();
		confirmPassword = passwordConfirmEdit.getText().toString();
		// phoneType follows the user's flag, not the format of the number itself.
		if (isChinaPhone) {
			phoneType = FilterConstants.PHONE_TYPE_CHINA;
		} else {
			phoneType = FilterConstants.PHONE_TYPE_OTHER;
		}

		// At least one of mobile or email must be filled; a blank mobile skips every mobile check
		// below.
		if (TextUtils.isEmpty(mobile) && TextUtils.isEmpty(email)) {
			ToastUtil.show(R.string.login_regist_none_error);
		} else if (!TextUtils.isEmpty(mobile) && !StringUtils.isMobileValid(mobile)) {
			ToastUtil.show(R.string.mobile_phone_error_message);
		} else {
			// For a number that is valid but not in mainland format: with the mainland flag on, a
			// toast shows; with it off and no email, a dialog asks for an email; with it off and
			// an email given, checking continues to the email rules.
			if (!TextUtils.isEmpty(mobile) && !StringUtils.isChinaPhoneNumber(mobile)) {
				if ((!isChinaPhone) && (TextUtils.isEmpty(email))) {
					showNotChinaPhoneDialog();
					return;
				}
				if (isChinaPhone) {
					ToastUtil.show(R.string.mobile_phone_error_message);
					return;
				}
			}
			if (!TextUtils.isEmpty(email) && !StringUtils.isEmailValid(email)) {
				ToastUtil.show(R.string.regist_email_error);
			} else if (StringUtils.isYahooEmail(email)) {
				ToastUtil.show(R.string.yahoo_email_error_message);
			} else if (InputValidator.isPasswordValid(password)) {
				if (TextUtils.isEmpty(confirmPassword)) {
					ToastUtil.show(R.string.login_password_confirm_none_error);
				} else if (!password.equals(confirmPassword)) {
					ToastUtil.show(R.string.login_password_same_error);
				} else if (!acceptProtocol) {
					ToastUtil.show(R.string.not_accept_error);
				} else {
					register();
				}
			}
		}
	}

	/**
	 * 显示用户身份类型的选择提示
	 */
	private void showPersonTypeDialog(){
		// Created lazily and reused, so the person_type items are read only once for the
		// activity's lifetime.
		if (personTypeDialog == null) {
			String[] items = getResources().getStringArray(R.array.person_type);
			personTypeDialog = new AlertDialog.Builder(this)
					.setItems(items, new RegistTypeDialogListener(this,items))
					.create();
		}
		personTypeDialog.show();
	}
	/**
	 * 非中国大陆手机号，需要填写邮箱
	 */
	private void showNotChinaPhoneDialog() {
		// Lazily cached like the other notice dialogs; its positive button goes to
		// RegistFocusDialogListener.
		if (phoneDialog == null) {
			phoneDialog = new AlertDialog.Builder(this).setTitle(R.string.notice)
					.setMessage(getString(R.string.not_china_phone_error_message))
					.setPositiveButton(getString(R.string.fill_in_email), new RegistFocusDialogListener(this))
					.setNegativeButton(getString(R.string.cancel), null)
					.create();
		}
		phoneDialog.show();
	}

	final void showEmailRegistedDialog() {
		if (emailRegistedDialog == null) {
			emailRegistedDialog = new AlertDialog.Builder(this)
					.setTitle(R.string.notice)
					.setMessage(R.string.weixin_email_registed_message)
					.setPositiveButton(R.string.set_password, new RegistRetryDialogListener(this))
					.create();
		}
		emailRegistedDialog.show();
	}

	final void showPhoneRegistedDialog() {
		if (phoneRegistedDialog == null) {
			phoneRegistedDialog = new AlertDialog.Builder(this)
					.setTitle(R.string.notice)
					.setMessage(R.string.weixin_phone_registed_message)
					.setPositiveButton(R.string.set_password, new RegistCancelDialogListener(this))
					.create();
		}
		phoneRegistedDialog.show();
	}

	/**
	 * Reuses the phone-registered message but pairs it with a receive-message button and
	 * RegistSendMsgDialogListener.
	 */
	final void showReceiveMsgDialog() {
		if (receiveMsgDialog == null) {
			receiveMsgDialog = new AlertDialog.Builder(this)
					.setTitle(R.string.notice)
					.setMessage(R.string.weixin_phone_registed_message)
					.setPositiveButton(R.string.weixin_receive_msg_button, new RegistSendMsgDialogListener(this))
					.create();
		}
		receiveMsgDialog.show();
	}

	private void initLoadingDialog(){
		loadingDialog = new LoadingDialog(this);
	}
	/**
	 * 调用注册方法执行注册
	 */
	private void register() {
		// The loading dialog must exist before this runs, which onCreate ensures through
		// initLoadingDialog.
		loadingDialog.show();
		TaskLauncher.startPersonalRegister(new RegistCallback(this), source, mobile, phoneType, email, password, "");
	}

	/**
	 * 验证码验证
	 */
	final void verifyCode() {
		loadingDialog.show();
		TaskLauncher.startForgetPassword(new RegistCheckCallback(this),phone,verifyCode);
	}

	protected void initViews() {
		mobileEdit = (EditText) findViewById(R.id.mobile_phone_edit);
		emailEdit = (EditText) findViewById(R.id.email_edit);
		passwordEdit = (EditText) findViewById(R.id.password_et);
		passwordConfirmEdit = (EditText) findViewById(R.id.password_confirm_et);

		chinaPhoneButton = (ImageButton) findViewById(R.id.isChinaPhone_btn);
		acceptButton = (ImageButton) findViewById(R.id.accept_btn);
		backButton = (ImageButton) findViewById(R.id.back_btn);
		registButton = (ImageButton) findViewById(R.id.regist_btn);
		personTypeButton = (RelativeLayout) findViewById(R.id.person_type_btn);
		personTypeText = (TextView) findViewById(R.id.person_type_text);
		acceptText = (TextView) findViewById(R.id.accept_tv);

	}

	protected void initListeners() {
		chinaPhoneButton.setOnClickListener(this);
		acceptButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		registButton.setOnClickListener(this);
		personTypeButton.setOnClickListener(this);
		acceptText.setOnClickListener(this);
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Runs for every returned activity whatever the requestCode or resultCode; only the login
		// state decides whether the screen closes.
		if (UserSession.isLoggedIn(getApplicationContext())) {
			FragmentTabs.selectTab(4);
			this.finish();
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back_btn://返回按钮
				this.finish();
				break;
			case R.id.person_type_btn://身份类型
				// Each tracked action logs its SearchJobIds event through MobclickAgent before
				// doing its work.
				MobclickAgent.onEvent(this.getApplicationContext(), SearchJobIds.code10122);
				showPersonTypeDialog();
				break;
			case R.id.isChinaPhone_btn: //是否中国手机号
				// Both flags are plain toggles, so two taps restore the starting state and image.
				if (isChinaPhone) {
					chinaPhoneButton.setImageResource(R.drawable.check);
					isChinaPhone = false;
				} else {
					chinaPhoneButton.setImageResource(R.drawable.un_check);
					isChinaPhone = true;
				}
				break;
			case R.id.accept_btn://同意协议
				MobclickAgent.onEvent(this.getApplicationContext(), SearchJobIds.code10123);
				if (acceptProtocol) {
					acceptButton.setImageResource(R.drawable.un_check);
					acceptProtocol = false;
				} else {
					acceptButton.setImageResource(R.drawable.check);
					acceptProtocol = true;
				}
				break;
			case R.id.accept_tv://查看协议
				MobclickAgent.onEvent(this.getApplicationContext(), SearchJobIds.code10124);
				Intent intent = new Intent(this, ProtocalActivity.class);
				startActivity(intent);
				break;
			case R.id.regist_btn://注册按钮
				MobclickAgent.onEvent(this.getApplicationContext(), SearchJobIds.code10120);
				submitRegist();//提交注册
				break;

		}

	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.regist_activity);
		initViews();
		initListeners();
		// Runs after initViews, so register and verifyCode always have a loading dialog once
		// creation is complete.
		initLoadingDialog();
	}
}
