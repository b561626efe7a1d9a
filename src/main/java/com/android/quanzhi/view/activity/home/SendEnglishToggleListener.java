/*
 * Flips the fragment's sendEn flag on each click and swaps the button's left icon to match,
 * keeping the checkmark and the flag in step.
 */
package com.android.quanzhi.view.activity.home;

import android.view.View;
import android.widget.TextView;

import com.android.quanzhi.view.widgets.CheckDrawables;

/** Toggles sending the English resume by e-mail. */
class SendEnglishToggleListener implements View.OnClickListener {
	private final TextView enBtn;

	final ResumeCenterFragment fragment;

	SendEnglishToggleListener(ResumeCenterFragment fragment, TextView enBtn) {
		this.fragment = fragment;
		this.enBtn = enBtn;
	}

	@Override
	public void onClick(View v) {
		if (fragment.sendEn) {
			// setCompoundDrawables uses each drawable's existing bounds, so the drawables from
			// CheckDrawables need bounds set for the icon to appear.
			enBtn.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(), null, null, null);
			fragment.sendEn = false;
			return;
		}
		enBtn.setCompoundDrawables(CheckDrawables.getCheckDrawable(), null, null, null);
		fragment.sendEn = true;
	}
}
