/*
 * Flips the fragment's sendCh flag on each click and swaps the button's left icon to match,
 * keeping the checkmark and the flag in step.
 */
package com.android.quanzhi.view.activity.home;

import android.view.View;
import android.widget.TextView;

import com.android.quanzhi.view.widgets.CheckDrawables;

/** Toggles sending the Chinese resume by e-mail. */
class SendChineseToggleListener implements View.OnClickListener {
	private final TextView chBtn;

	final ResumeCenterFragment fragment;

	SendChineseToggleListener(ResumeCenterFragment fragment, TextView chBtn) {
		this.fragment = fragment;
		this.chBtn = chBtn;
	}

	@Override
	public void onClick(View v) {
		if (fragment.sendCh) {
			// setCompoundDrawables uses each drawable's existing bounds, so the drawables from
			// CheckDrawables need bounds set for the icon to appear.
			chBtn.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(), null, null, null);
			fragment.sendCh = false;
			return;
		}
		chBtn.setCompoundDrawables(CheckDrawables.getCheckDrawable(), null, null, null);
		fragment.sendCh = true;
	}
}
