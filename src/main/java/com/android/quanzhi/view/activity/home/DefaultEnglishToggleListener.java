/*
 * Mirror of the Chinese toggle for defaultEn. It flips the flag and redraws its icon. It then sets
 * defaultFlag to RESUME_IS_DEFAULT if either language flag is on, or to RESUME_NOT_DEFAULT
 * otherwise, and updates the default and not-default icons to match. The flags live on
 * ResumeCenterFragment, where SendTypeConfirmListener reads them later.
 */
package com.android.quanzhi.view.activity.home;

import android.view.View;
import android.widget.TextView;

import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.view.widgets.CheckDrawables;

/** Toggles the English default resume; the default mark follows the two languages. */
class DefaultEnglishToggleListener implements View.OnClickListener {
	private final TextView undefaultBtn;
	private final TextView enBtn;
	private final TextView defaultBtn;

	final ResumeCenterFragment fragment;

	DefaultEnglishToggleListener(ResumeCenterFragment fragment, TextView undefaultBtn, TextView enBtn,
			TextView defaultBtn) {
		this.fragment = fragment;
		this.undefaultBtn = undefaultBtn;
		this.enBtn = enBtn;
		this.defaultBtn = defaultBtn;
	}

	@Override
	public void onClick(View v) {
		fragment.defaultEn = !fragment.defaultEn;
		enBtn.setCompoundDrawables(fragment.defaultEn ? CheckDrawables.getCheckDrawable()
				: CheckDrawables.getUnCheckDrawable(), null, null, null);
		// Example: with both flags false, a click sets defaultEn true. defaultFlag then becomes
		// RESUME_IS_DEFAULT and the default icon is checked.
		if (fragment.defaultCh || fragment.defaultEn) {
			fragment.defaultFlag = FilterConstants.RESUME_IS_DEFAULT;
			defaultBtn.setCompoundDrawables(CheckDrawables.getCheckDrawable(), null, null, null);
			undefaultBtn.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(), null, null, null);
		} else {
			fragment.defaultFlag = FilterConstants.RESUME_NOT_DEFAULT;
			defaultBtn.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(), null, null, null);
			undefaultBtn.setCompoundDrawables(CheckDrawables.getCheckDrawable(), null, null, null);
		}
	}
}
