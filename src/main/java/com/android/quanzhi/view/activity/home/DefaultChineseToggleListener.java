/*
 * Flips the fragment's defaultCh flag and redraws its check icon. It then recomputes defaultFlag
 * from both language flags and sets the default and not-default icons to match. The English toggle
 * does the same for defaultEn, so the default mark stays checked exactly while at least one
 * language is checked.
 */
package com.android.quanzhi.view.activity.home;

import android.view.View;
import android.widget.TextView;

import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.view.widgets.CheckDrawables;

/** Toggles the Chinese default resume; the default mark follows the two languages. */
class DefaultChineseToggleListener implements View.OnClickListener {
	private final TextView undefaultBtn;
	private final TextView chBtn;
	private final TextView defaultBtn;

	final ResumeCenterFragment fragment;

	DefaultChineseToggleListener(ResumeCenterFragment fragment, TextView undefaultBtn, TextView chBtn,
			TextView defaultBtn) {
		this.fragment = fragment;
		this.undefaultBtn = undefaultBtn;
		this.chBtn = chBtn;
		this.defaultBtn = defaultBtn;
	}

	@Override
	public void onClick(View v) {
		fragment.defaultCh = !fragment.defaultCh;
		chBtn.setCompoundDrawables(fragment.defaultCh ? CheckDrawables.getCheckDrawable()
				: CheckDrawables.getUnCheckDrawable(), null, null, null);
		// Example: with defaultCh true and defaultEn false, a click makes defaultCh false. Neither
		// flag is then set, so defaultFlag becomes RESUME_NOT_DEFAULT and the not-default icon is
		// checked.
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
