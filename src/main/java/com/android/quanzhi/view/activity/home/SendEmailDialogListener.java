/*
 * Validates the send-by-mail dialog and starts the send through
 * ResumeCenterFragment.sendResumeByEmail. The dialog is first made non-dismissable. Each failed
 * check shows a toast and returns, and the dialog is made dismissable again only after the send
 * call. The languages to send come from the fragment's sendCh and sendEn flags.
 */
package com.android.quanzhi.view.activity.home;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.android.quanzhi.R;
import com.android.quanzhi.common.DialogUtils;
import com.android.quanzhi.common.StringUtils;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.controller.dto.ResumeListDto;
import com.android.quanzhi.view.widgets.AutoEmailCompleteEditText;

import java.util.ArrayList;
import java.util.List;

/** "Send" of the send-by-mail dialog: the dialog stays open until the input is valid. */
class SendEmailDialogListener implements DialogInterface.OnClickListener {
	private final AutoEmailCompleteEditText toEmailEdit;
	private final EditText themeEdit;
	private final AutoEmailCompleteEditText myEmailEdit;
	private final ResumeListDto dto;

	final ResumeCenterFragment fragment;

	SendEmailDialogListener(ResumeCenterFragment fragment, AutoEmailCompleteEditText toEmailEdit,
			EditText themeEdit, AutoEmailCompleteEditText myEmailEdit, ResumeListDto dto) {
		this.fragment = fragment;
		this.toEmailEdit = toEmailEdit;
		this.themeEdit = themeEdit;
		this.myEmailEdit = myEmailEdit;
		this.dto = dto;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Must run before any check, so that every early return below leaves the dialog
		// non-dismissable.
		DialogUtils.setDialogDismissable(dialog, false);
		String myEmail = myEmailEdit.getText().toString().trim();
		String toEmail = toEmailEdit.getText().toString().trim();
		if (TextUtils.isEmpty(myEmail)) {
			ToastUtil.show(R.string.from_email_empty);
			return;
		}
		if (!StringUtils.isEmail(myEmail)) {
			ToastUtil.show(R.string.from_email_error);
			return;
		}
		if (TextUtils.isEmpty(toEmail)) {
			ToastUtil.show(R.string.to_email_empty);
			return;
		}
		// Recipients are split on commas after StringUtils normalises the separators. Each piece
		// must pass isEmail, and the first bad one stops the send.
		String[] emails = StringUtils.normalizeSeparators(toEmail).split(",");
		List<String> toList = new ArrayList<String>();
		for (String email : emails) {
			if (!StringUtils.isEmail(email)) {
				ToastUtil.show(R.string.resume_send_email_error);
				return;
			}
			toList.add(email);
		}
		if (toList.size() > 3) {
			ToastUtil.show(R.string.resume_send_email_too_much);
			return;
		}
		if (!fragment.sendCh && !fragment.sendEn) {
			ToastUtil.show(R.string.download_resume_no_language_selected_message);
			return;
		}
		// The sender address is stored on the fragment before the send starts.
		fragment.exportKey = myEmail;
		// Both flags give langChineseEnglish, Chinese alone gives LANGUAGE_CHINESE, and otherwise
		// English; the check above rules out neither flag being set.
		String lang = fragment.sendCh && fragment.sendEn ? FilterConstants.langChineseEnglish
				: fragment.sendCh ? FilterConstants.LANGUAGE_CHINESE : FilterConstants.langEnglish;
		fragment.sendResumeByEmail(dto.getId(), lang, myEmail, toList,
				themeEdit.getText().toString().trim(), dto.getSource());
		DialogUtils.setDialogDismissable(dialog, true);
	}
}
