/*
 * Turns the fragment's two default-language flags into one language value. It stores that value in
 * resumeLanguage and passes it, with defaultFlag, to updateResumeField.
 */
package com.android.quanzhi.view.activity.home;

import android.content.DialogInterface;

import com.android.quanzhi.controller.constant.FilterConstants;

/** OK of the set-default dialog: sends the chosen default languages to the server. */
class SendTypeConfirmListener implements DialogInterface.OnClickListener {

	final ResumeCenterFragment fragment;

	SendTypeConfirmListener(ResumeCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Four cases: both flags set gives langChineseEnglish, one set gives that language, and
		// neither gives LANGUAGE_NONE.
		if (fragment.defaultCh && fragment.defaultEn) {
			fragment.resumeLanguage = FilterConstants.langChineseEnglish;
		} else if (fragment.defaultCh) {
			fragment.resumeLanguage = FilterConstants.LANGUAGE_CHINESE;
		} else if (fragment.defaultEn) {
			fragment.resumeLanguage = FilterConstants.langEnglish;
		} else {
			fragment.resumeLanguage = FilterConstants.LANGUAGE_NONE;
		}
		fragment.updateResumeField(fragment.resumeLanguage, fragment.defaultFlag);
	}
}
