/*
 * Handles the "not default" choice by writing state on ResumeCenterFragment. The default flag
 * becomes RESUME_NOT_DEFAULT, both language flags become false, and the four check icons are
 * redrawn to match. Nothing is sent from here; SendTypeConfirmListener reads these fields when the
 * dialog is confirmed.
 */
package com.android.quanzhi.view.activity.home;

import android.view.View;
import android.widget.TextView;

import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.view.widgets.CheckDrawables;

/** "Not default": clears the default mark and both languages. */
class ClearResumeTypesListener implements View.OnClickListener {
	private final TextView undefaultBtn;
	private final TextView defaultBtn;
	private final TextView chBtn;
	private final TextView enBtn;

	final ResumeCenterFragment fragment;

	ClearResumeTypesListener(ResumeCenterFragment fragment, TextView undefaultBtn, TextView defaultBtn,
			TextView chBtn, TextView enBtn) {
		this.fragment = fragment;
		this.undefaultBtn = undefaultBtn;
		this.defaultBtn = defaultBtn;
		this.chBtn = chBtn;
		this.enBtn = enBtn;
	}

	@Override
	public void onClick(View v) {
		// The fields change before the icons, so the fragment state agrees with what is shown once
		// onClick returns.
		fragment.defaultFlag = FilterConstants.RESUME_NOT_DEFAULT;
		fragment.defaultCh = false;
		fragment.defaultEn = false;
		undefaultBtn.setCompoundDrawables(CheckDrawables.getCheckDrawable(), null, null, null);
		defaultBtn.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(), null, null, null);
		chBtn.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(), null, null, null);
		enBtn.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(), null, null, null);
	}
}
