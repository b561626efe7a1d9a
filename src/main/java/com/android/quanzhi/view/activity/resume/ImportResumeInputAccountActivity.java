/*
 * Collects an account and password for importing resumes from the external site chosen by the
 * "source" extra, and sends them with the user id to the server through TaskLauncher. The reply
 * goes to ImportResumeCallback, and an ImportResumeHandler built with this activity is kept in the
 * handler field. Once showVerifyCode has run, after verifyCodeData has been set, a code image and
 * input field appear. From then on every login attempt must include the typed code together with
 * verifyToken. hasVerifyCode controls which checks the login button performs.
 */
package com.android.quanzhi.view.activity.resume;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.quanzhi.R;
import com.android.quanzhi.common.BitmapUtils;
import com.android.quanzhi.common.FileUtils;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.controller.dto.ImportResumeListDto;
import com.android.quanzhi.controller.manager.UserSession;
import com.android.quanzhi.module.api.TaskLauncher;
import com.android.quanzhi.module.track.SearchJobIds;
import com.android.quanzhi.view.activity.BaseActivity;
import com.android.quanzhi.view.widgets.LoadingDialog;

import java.util.List;

public class ImportResumeInputAccountActivity extends BaseActivity {

	/**
	 * Compared with IMPORT_SITE_51JOB to pick the site name in the message; any other value gets
	 * the other site's name.
	 */
	String source;
	
	private TextView messageText;
	private EditText accountEdit;
	private EditText passwordEdit;
	private ImageButton backButton;
	private ImageButton loginButton;
	private ImageView verifyCodeImage;
	private EditText verifyCodeEdit;
	private TextView verifyCodeTitle;
	
	LinearLayout verifyCodeLayout;
	
	private String account;
	private String password;
	List<ImportResumeListDto> resumeList;
	
	LoadingDialog loadingDialog;
	/**
	 * Starts empty and is sent as-is until it is replaced.
	 */
	String verifyToken = "";
	String verifyCodeData;
	/**
	 * Stays empty until a code is shown and typed, so first attempts send an empty code.
	 */
	private String verifyCodeInput = "";
	
	/**
	 * Set true by showVerifyCode and never cleared in this class.
	 */
	boolean hasVerifyCode = false;
	
	Handler handler = new ImportResumeHandler(this);
	
	/**
	 * Sends the account and password stored by onClick, so onClick's checks always run first.
	 */
	private void login(){
		loadingDialog.show();
		TaskLauncher.startGetImportResumes(new ImportResumeCallback(this), source, account, password, UserSession.getUserId(), 
				verifyToken, verifyCodeInput);
	}
	
	/**
	 * 显示验证码图片
	 */
	final void showVerifyCode(){
		// verifyCodeData must be set before this runs; its bytes are decoded by BitmapFactory,
		// which returns null if they do not form an image.
		byte[] verifyCodeBytes = FileUtils.toBytes(verifyCodeData);
		Bitmap verifyCodeBitmap = BitmapFactory.decodeByteArray(verifyCodeBytes, 0, 
				verifyCodeBytes.length);
		// Scaled to the measured height and width of the code title, so those values are only
		// meaningful after layout has run.
		verifyCodeImage.setImageBitmap(BitmapUtils.scaleBitmap(verifyCodeBitmap, verifyCodeTitle.getMeasuredHeight(),
				verifyCodeTitle.getMeasuredWidth()));
		
		verifyCodeLayout.setVisibility(View.VISIBLE);
		hasVerifyCode = true;
	}
	
	protected void bindViews() {
		backButton = (ImageButton) findViewById(R.id.back_btn);
		loginButton = (ImageButton) findViewById(R.id.login_btn);
		accountEdit = (EditText) findViewById(R.id.account_edit);
		passwordEdit = (EditText) findViewById(R.id.password_et);
		messageText = (TextView) findViewById(R.id.import_message);
		verifyCodeImage = (ImageView) findViewById(R.id.verify_code_image);
		verifyCodeLayout = (LinearLayout) findViewById(R.id.verify_code_layout);
		verifyCodeEdit = (EditText) findViewById(R.id.verify_code_edit);
		verifyCodeTitle = (TextView) findViewById(R.id.verify_code_title);
	}

	protected void bindListeners() {
		backButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.login_btn:
			com.umeng.analytics.MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.code10154);
			// Both values are trimmed, and an empty value shows a toast and returns before any
			// request is sent.
			account = accountEdit.getText().toString().trim();
			password = passwordEdit.getText().toString().trim();
			if (TextUtils.isEmpty(account)) {
				ToastUtil.show(R.string.account_empty);
				return;
			}
			if (TextUtils.isEmpty(password)) {
				ToastUtil.show(R.string.password_empty);
				return;
			}
			if (hasVerifyCode) {
				// Unlike the account and password, the code is not trimmed.
				verifyCodeInput = verifyCodeEdit.getText().toString();
				if (TextUtils.isEmpty(verifyCodeInput)) {
					ToastUtil.show(R.string.mobile_verify_code_empty);
					return;
				}
				login();
			} else {
				login();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.import_resume_input_account_activity);
		
		// The "source" extra must be present, because equals is called on it below.
		source = getIntent().getStringExtra("source");
		
		bindViews();
		bindListeners();
		if (source.equals(FilterConstants.IMPORT_SITE_51JOB)) {
			messageText.setText(getString(R.string.import_resume_imput_account_title, 
					getString(R.string.qianchengwuyou)));
		} else {
			messageText.setText(getString(R.string.import_resume_imput_account_title, 
					getString(R.string.zhilianzhaopin)));
		}
		// Created last, but no login can happen before onCreate returns.
		loadingDialog = new LoadingDialog(this);
	}

}
