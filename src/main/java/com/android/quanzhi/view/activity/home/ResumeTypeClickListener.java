/*
 * Handles the "set as default" choice. It marks the resume as default and pre-sets the language
 * flags on ResumeCenterFragment from the languages the resume can be applied in. It then redraws
 * the language icons from those flags.
 */
package com.android.quanzhi.view.activity.home;

import android.view.View;
import android.widget.TextView;

import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.view.widgets.CheckDrawables;

/** "Set as default": checks the languages the resume can be applied in. */
class ResumeTypeClickListener implements View.OnClickListener {
	private final TextView defaultBtn;
	private final TextView undefaultBtn;
	private final String canApplyLang;
	private final TextView chBtn;
	private final TextView enBtn;

	final ResumeCenterFragment fragment;

	ResumeTypeClickListener(ResumeCenterFragment fragment, TextView defaultBtn, TextView undefaultBtn,
			String canApplyLang, TextView chBtn, TextView enBtn) {
		this.fragment = fragment;
		this.defaultBtn = defaultBtn;
		this.undefaultBtn = undefaultBtn;
		this.canApplyLang = canApplyLang;
		this.chBtn = chBtn;
		this.enBtn = enBtn;
	}

	@Override
	public void onClick(View v) {
		fragment.defaultFlag = FilterConstants.RESUME_IS_DEFAULT;
		defaultBtn.setCompoundDrawables(CheckDrawables.getCheckDrawable(), null, null, null);
		undefaultBtn.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(), null, null, null);
		// canApplyLang must not be null, since equals is called on it. LANGUAGE_CHINESE sets
		// Chinese only, langEnglish sets English only, and every other value sets both.
		if (canApplyLang.equals(FilterConstants.LANGUAGE_CHINESE)) {
			fragment.defaultCh = true;
			fragment.defaultEn = false;
		} else if (canApplyLang.equals(FilterConstants.langEnglish)) {
			fragment.defaultCh = false;
			fragment.defaultEn = true;
		} else {
			fragment.defaultCh = true;
			fragment.defaultEn = true;
		}
		// The icons are drawn from the flags just set, not inside each branch, so every case ends
		// with icons and fields in agreement.
		chBtn.setCompoundDrawables(fragment.defaultCh ? CheckDrawables.getCheckDrawable()
				: CheckDrawables.getUnCheckDrawable(), null, null, null);
		enBtn.setCompoundDrawables(fragment.defaultEn ? CheckDrawables.getCheckDrawable()
				: CheckDrawables.getUnCheckDrawable(), null, null, null);
	}
}
