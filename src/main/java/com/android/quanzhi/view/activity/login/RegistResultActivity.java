/*
 * Result screen shown after registration. onCreate reads the registration type from the intent
 * flags, plus whether a resume can be moved, the login data and the email, and then binds views,
 * listeners and content in that order. The OK button opens the create-resume dialog, whose
 * listener calls submitSource. The email button opens the webmail login page. The source button
 * opens the source list, and the remove button requests the resume list through
 * ResumeListCallback. resumeSource and loadingDialog are package-visible so the callbacks and
 * listeners in this package can use them.
 */
package com.android.quanzhi.view.activity.login;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.quanzhi.R;
import com.android.quanzhi.controller.dto.LoginDto;
import com.android.quanzhi.controller.tabs.FragmentTabs;
import com.android.quanzhi.controller.manager.UserSession;
import com.android.quanzhi.controller.resume2.ResumeCompletionHelper;
import com.android.quanzhi.controller.validation.InputValidator;
import com.android.quanzhi.module.api.TaskLauncher;
import com.android.quanzhi.module.track.SearchJobIds;
import com.android.quanzhi.view.activity.BaseActivity;
import com.android.quanzhi.view.widgets.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

public class RegistResultActivity extends BaseActivity {
	private ImageButton okButton;
	private Button removeButton;
	private LinearLayout removeLayout;
	private RelativeLayout sourceButton;
	private TextView messageText;
	private TextView receiveEmailButton;
	/**
	 * Unlike the other views, this one is package-visible.
	 */
	TextView sourceText;

	/**
	 * Comes from the intent flags: 1 means email, 2 mobile and 3 both. Any other value leaves the
	 * message text unchanged.
	 */
	private int registType;
	private boolean hasResumeRemove;
	private String email;
	/**
	 * Built from email. While it is empty the receive-email button stays hidden, so a click never
	 * opens a URL without a host.
	 */
	private String mailLoginUrl;

	private AlertDialog sourceDialog;
	private AlertDialog createResumeDialog;

	/**
	 * Set by CreateResumeDialogListener and read by CreateResumeCallback to pick the field set.
	 */
	String resumeSource;

	/**
	 * Created in initContent and shown before each task; the task callbacks dismiss it.
	 */
	LoadingDialog loadingDialog;

	/**
	 * 提交创建简历来源
	 */
	void submitSource(String source) {
		// The dialog is shown before the task starts, so the callback's dismiss always has a
		// dialog to close.
		loadingDialog.show();
		TaskLauncher.startAddResume(new CreateResumeCallback(this),
				UserSession.getUserId(), source, UserSession.getUserType());
	}

	private void initContent() {
		ResumeCompletionHelper.setResumeCenterNeedOverload(true);
		// Opens the tab at index 4 for when the user reaches the tabs.
		FragmentTabs.selectTab(4);
		loadingDialog = new LoadingDialog(this);
		if (hasResumeRemove) {
			removeLayout.setVisibility(View.VISIBLE);
		} else {
			removeLayout.setVisibility(View.GONE);
		}
		// If no email was passed, mailLoginUrl stays null and the button below is hidden.
		if (!TextUtils.isEmpty(email)) {
			mailLoginUrl = InputValidator.getMailLoginUrl(email);
		}
		if (TextUtils.isEmpty(mailLoginUrl)) {
			receiveEmailButton.setVisibility(View.GONE);
		} else {
			receiveEmailButton.setVisibility(View.VISIBLE);
		}
		switch (registType) {
		case 1:
			messageText.setText(R.string.regist_success_email_msg);
			break;
		case 2:
			messageText.setText(R.string.regist_success_mobile_msg);
			break;
		case 3:
			messageText.setText(R.string.regist_success_email_mobile_msg);
			break;
		default:
			break;
		}
	}

	/**
	 * 选择简历来源
	 */
	private void showSourceDialog() {
		// The dialog is built once and reused on later clicks.
		if (sourceDialog == null) {
			String[] itemString = getResources().getStringArray(
					R.array.resume_source_list);
			sourceDialog = new AlertDialog.Builder(this).setItems(
					R.array.resume_source_list,
					new ResumeSourceClickListener(this, itemString)).create();
		}
		sourceDialog.show();
	}

	private LoginDto loginDto;

	/**
	 * 加载简历列表
	 */
	private void loadResumeList() {
		loadingDialog.show();
		// The user type, id, email and mobile sent here come from the "login_dto" extra read in
		// onCreate.
		TaskLauncher.startMoveResume(new ResumeListCallback(this),
				loginDto.getUserType(), loginDto.getUserId(),
				loginDto.getEmail(), loginDto.getMobile());
	}

	/**
	 * 创建简历方式弹出对话框
	 */
	private void showCreateResumeDialog() {
		// A new dialog is built only if none exists or the last one is closed, so repeated taps do
		// not stack dialogs.
		if (createResumeDialog == null || !createResumeDialog.isShowing()) {
			createResumeDialog = new AlertDialog.Builder(this)
					.setTitle(getString(R.string.create_resume))
					.setItems(
							ResumeCompletionHelper.getCreateResumeMethods(),
							new CreateResumeDialogListener(this)).create();
			createResumeDialog.show();
		}

	}

	@Override
	/**
	 * 组件绑定初始化
	 */
	protected void bindViews() {
		okButton = (ImageButton) findViewById(R.id.ok_btn);
		removeButton = (Button) findViewById(R.id.resume_remove_btn);
		removeLayout = (LinearLayout) findViewById(R.id.resume_remove_layout);
		sourceButton = (RelativeLayout) findViewById(R.id.resume_source_btn);
		sourceText = (TextView) findViewById(R.id.resume_source_text);
		messageText = (TextView) findViewById(R.id.regist_success_message);
		receiveEmailButton = (TextView) findViewById(R.id.receive_email_btn);
	}

	@Override
	protected void setListeners() {
		okButton.setOnClickListener(this);
		removeButton.setOnClickListener(this);
		sourceButton.setOnClickListener(this);
		receiveEmailButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ok_btn:
			//弹出提示框
			showCreateResumeDialog();
			break;
		case R.id.receive_email_btn:
			MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.code10147);
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://" + mailLoginUrl)));
			break;
		case R.id.resume_source_btn:
			//设置登记简历来源dialog
			showSourceDialog();
			break;
		case R.id.resume_remove_btn:
			//简历移除
			MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.code10146);
			loadResumeList();
			break;
		}
	}
	/**
	 * 提交后的结果
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.regist_result_activity);
		Intent intent = getIntent();
		// The sender passes the registration type as the intent's flag value, not as an extra.
		registType = intent.getFlags();
		hasResumeRemove = intent.getBooleanExtra("has_resume_remove", false);
		loginDto = (LoginDto) intent.getSerializableExtra("login_dto");
		email = intent.getStringExtra("email");
		bindViews();
		setListeners();
		// initContent creates loadingDialog, so it must run before any click can reach
		// submitSource or loadResumeList.
		initContent();
	}

}
