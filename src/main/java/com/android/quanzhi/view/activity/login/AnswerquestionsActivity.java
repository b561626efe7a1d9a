/*
 * Shows a security question passed in the intent and submits the user's answer for verification.
 * onCreate builds the views, wires both buttons to this activity, creates the loading dialog and
 * reads the "user_name" and "question" extras. Tapping OK trims the answer and rejects an empty
 * one with a toast. Otherwise it shows the loading dialog and starts the verify task, with an
 * AnswerQuestionCallback that receives this activity.
 */
package com.android.quanzhi.view.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.module.api.TaskLauncher;
import com.android.quanzhi.view.activity.BaseActivity;
import com.android.quanzhi.view.widgets.LoadingDialog;

/**
 *  回答密保问题找回密码
 *
 */
public class AnswerquestionsActivity extends BaseActivity {

	private ImageButton backButton;
	private ImageButton okButton;
	private TextView questionText;//密保问题
	private EditText answerEdit;//答案

	private String userName;
	/**
	 * Left package-visible, like loadingDialog, so other classes in this package can reach it.
	 */
	String answer;
	LoadingDialog loadingDialog;

	private void submitAnswer() {
		// Trimmed first, so an answer of only spaces counts as empty.
		answer = answerEdit.getText().toString().trim();
		if (TextUtils.isEmpty(answer)) {
			ToastUtil.show(R.string.answer_empty);
		} else {
			// Nothing in this class dismisses the dialog once shown.
			loadingDialog.show();
			TaskLauncher.startVerifyAnswer(new AnswerQuestionCallback(this), userName, answer);
		}
	}

	protected void initViews() {
		backButton = (ImageButton) findViewById(R.id.back_btn);
		okButton = (ImageButton) findViewById(R.id.ok_btn);
		questionText = (TextView) findViewById(R.id.question_text);
		answerEdit = (EditText) findViewById(R.id.answer_edit);
	}

	protected void initListeners() {
		backButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back_btn:
				this.finish();
				break;
			case R.id.ok_btn:
				submitAnswer();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.answer_questions_activity);
		initViews();
		initListeners();
		// Created before any click can arrive, since submitAnswer calls show on it.
		loadingDialog = new LoadingDialog(this);
		// A missing extra gives null here; the question then shows as empty text.
		userName = getIntent().getStringExtra("user_name");
		questionText.setText(getIntent().getStringExtra("question"));
	}
}
