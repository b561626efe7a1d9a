/*
 * Turns the privacy choice held on ResumeCenterFragment into a language value when the dialog
 * button is pressed, then passes both values to updateDefaultResume.
 */
package com.android.quanzhi.view.activity.home;

import android.content.DialogInterface;

import com.android.quanzhi.controller.constant.FilterConstants;

class ResumeFilterConfirmListener implements DialogInterface.OnClickListener {

	final ResumeCenterFragment fragment;
	
	ResumeFilterConfirmListener(ResumeCenterFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// privateSetValue must be non-null here, because equals is called on it. In the public
		// branch, both hunterCh fields give Chinese-English, hunterChFlag alone gives Chinese, and
		// hunterChOpen alone or neither gives English.
		if (fragment.privateSetValue.equals(FilterConstants.PRIVACY_PUBLIC)) {
			if (fragment.hunterChFlag && fragment.hunterChOpen) {
				fragment.privateSetLang = FilterConstants.langChineseEnglish;
			} else if(fragment.hunterChFlag && !fragment.hunterChOpen) {
				fragment.privateSetLang = FilterConstants.LANGUAGE_CHINESE;
			} else {
				fragment.privateSetLang = FilterConstants.langEnglish;
			}
		}else if(fragment.privateSetValue.equals(FilterConstants.PRIVACY_HEADHUNTERS_ONLY)) {
			// The mapping differs from the public branch: here hunterEnOpen alone gives Chinese,
			// while hunterEnFlag alone or neither gives English.
			if (fragment.hunterEnOpen && fragment.hunterEnFlag) {
				fragment.privateSetLang = FilterConstants.langChineseEnglish;
			} else if(fragment.hunterEnOpen && !fragment.hunterEnFlag) {
				fragment.privateSetLang = FilterConstants.LANGUAGE_CHINESE;
			} else {
				fragment.privateSetLang = FilterConstants.langEnglish;
			}
		}else {
			// Any other privacy value carries no language.
			fragment.privateSetLang= FilterConstants.LANGUAGE_NONE;
		}
		fragment.updateDefaultResume(fragment.privateSetValue, fragment.privateSetLang);
	}
}
