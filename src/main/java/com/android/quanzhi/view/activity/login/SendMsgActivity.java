/*
 * Screen where the user enters an SMS code sent to a mobile number, for login (type 1) or password
 * recovery (type 2), with the type taken from the launching intent's flags. On creation it binds
 * views, sets the title by type and starts a CountdownTimer whose messages SendMsgHandler passes
 * to updateSendButton as msg.what. The resend button launches a send task answered by
 * SendVerifyCodeCallback, which restarts the countdown and updates verifyNum. OK submits the
 * trimmed code through VerifyMobileCallback. Both tasks show loadingDialog first.
 */
package com.android.quanzhi.view.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.manager.CountdownTimer;
import com.android.quanzhi.module.api.TaskLauncher;
import com.android.quanzhi.view.activity.BaseActivity;
import com.android.quanzhi.view.widgets.LoadingDialog;

public class SendMsgActivity extends BaseActivity {
	private TextView mobileText;
	Button sendAgainButton;
	private ImageButton okButton;
	private ImageButton backButton;
	private EditText codeEdit;

	private int type;
	private TextView multiAccountText;
	private TextView titleText;

	String code;
	String mobile;
	/**
	 * Send count reported by the server after each resend, or forced to 3 by
	 * SendVerifyCodeCallback on error code 10031; 3 locks the resend button.
	 */
	int verifyNum;
	/** 登陆成功后跳转至 */
	String method;
	LoadingDialog loadingDialog;

	CountdownTimer countdownTimer;
	/**
	 * Package-visible with countdownTimer so SendVerifyCodeCallback can restart the countdown and
	 * post button updates.
	 */
	Handler handler = new SendMsgHandler(this);

	/**
	 * A value of 60 takes the idle branch: with verifyNum at 3 the button is greyed and disabled
	 * with the too-many-sends text, otherwise it turns orange and enabled for a resend. Any other
	 * value shows a greyed, disabled button with that value formatted in, e.g. 45 gives the
	 * again_msg text with 45.
	 */
	void updateSendButton(int timeleft) {
		if (timeleft == 60) {
			if (verifyNum == 3) {
				sendAgainButton
						.setBackgroundResource(R.drawable.layout_gray_bg);
				sendAgainButton.setEnabled(false);
				sendAgainButton
						.setTextColor(this.getResources().getColor(
								R.color.text_black));
				sendAgainButton.setText(getString(
						R.string.send_find_password_too_much, timeleft));
			} else {
				sendAgainButton.setEnabled(true);
				sendAgainButton
						.setBackgroundResource(R.drawable.layout_orange_round_seletor);
				sendAgainButton.setText(getString(R.string.send_find_password_again));
				sendAgainButton
						.setTextColor(this.getResources().getColor(R.color.white));
			}
		} else {
			sendAgainButton.setBackgroundResource(R.drawable.layout_gray_bg);
			sendAgainButton.setEnabled(false);
			sendAgainButton.setTextColor(this.getResources().getColor(
					R.color.text_black));
			sendAgainButton.setText(getString(
					R.string.send_find_password_again_msg, timeleft));
		}
	}

	private void initContent() {
		initLoadingDialog();
		// Type values other than 1 and 2 leave the title and multi-account text as the layout set
		// them.
		switch (type) {
		case 1: {
			titleText.setText(getString(R.string.login));
			multiAccountText.setVisibility(View.VISIBLE);
		}
			break;
		case 2: {
			titleText.setText(getString(R.string.forget_password));
			multiAccountText.setVisibility(View.GONE);
		}
			break;
		}
		mobileText.setText(getString(R.string.send_find_password_msg, mobile));
		countdownTimer = new CountdownTimer();
		// Starting the countdown on entry drives updateSendButton before any resend is possible.
		countdownTimer.startCountdown(handler);
	}

	private void initLoadingDialog() {
		loadingDialog = new LoadingDialog(this);
	}

	//再次发送验证码
	private void sendVerifyCode() {
		loadingDialog.show();
		TaskLauncher.startSendMobileVerify(new SendVerifyCodeCallback(this), mobile,
				type);
	}

	//提交验证
	private void submitCode() {
		loadingDialog.show();
		TaskLauncher.startVerifyMobile(new VerifyMobileCallback(this), mobile, code,
				type);
	}

	@Override
	protected void bindViews() {
		mobileText = (TextView) findViewById(R.id.mobile_text);
		sendAgainButton = (Button) findViewById(R.id.send_again_btn);
		okButton = (ImageButton) findViewById(R.id.ok_btn);
		backButton = (ImageButton) findViewById(R.id.back_btn);
		multiAccountText = (TextView) findViewById(R.id.multi_account_text);
		titleText = (TextView) findViewById(R.id.title_text);
		codeEdit = (EditText) findViewById(R.id.code_edit);
	}

	@Override
	protected void setListeners() {
		sendAgainButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.send_again_btn:
			sendVerifyCode();
			break;
		case R.id.back_btn:
			finish();
			break;
		case R.id.ok_btn:
			// Trimmed, and an empty result only shows a toast, so no request is sent.
			code = codeEdit.getText().toString().trim();
			if (TextUtils.isEmpty(code)) {
				ToastUtil.show(R.string.mobile_verify_code_empty);
				break;
			}
			submitCode();
			break;
		}
	}
	/**
	 * 发送验证码弹出的对话框（登录，找回密码）
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.send_msg_activity);
		Intent intent = getIntent();
		// The flow type travels in the intent flags, not in an extra.
		type = intent.getFlags();
		mobile = intent.getStringExtra("mobile_phone_number");
		method = intent.getStringExtra("METHOD");
		// Views must be bound before setListeners and initContent, which both use them.
		bindViews();
		setListeners();
		initContent();
	}

}
