/*
 * Toggles one option of the headhunter privacy group in the resume filter dialog by flipping
 * hunterEnFlag on the shared ResumeCenterFragment and redrawing six check icons to match. Turning
 * it off unchecks the first row. Turning it on picks headhunters-only privacy, checks the first
 * two rows, unchecks the other four and clears both hunterCh fields. ResumeFilterConfirmListener
 * later reads the same fragment fields to build the language value.
 */
package com.android.quanzhi.view.activity.home;

import android.view.View;
import android.widget.TextView;

import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.view.widgets.CheckDrawables;

class ResumeFilterBottomToggleListener implements View.OnClickListener {
	
	final ResumeCenterFragment fragment;
	
	private final TextView firstView;
	private final TextView secondView;
	private final TextView thirdView;
	private final TextView fourthView;
	private final TextView fifthView;
	private final TextView sixthView;
	
	
	 ResumeFilterBottomToggleListener(ResumeCenterFragment fragment,
			TextView firstView, TextView secondView, TextView thirdView,
			TextView fourthView, TextView fifthView, TextView sixthView) {
		
		this.fragment = fragment;
		this.firstView = firstView;
		this.secondView = secondView;
		this.thirdView = thirdView;
		this.fourthView = fourthView;
		this.fifthView = fifthView;
		this.sixthView = sixthView;
	}

	@Override
	public void onClick(View v) {
		if (fragment.hunterEnFlag) {
			firstView.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(),
					null, null, null);
			
			fragment.hunterEnFlag = false;
			
			// hunterEnFlag was just set false, so only hunterEnOpen decides this. With neither
			// headhunter option left, privacy falls back to none and the third row shows as
			// checked.
			if (!fragment.hunterEnOpen && !fragment.hunterEnFlag) {
				
				fragment.privateSetValue= FilterConstants.privacyNone;
				
				secondView
						.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(),
								null, null, null);
				thirdView.setCompoundDrawables(CheckDrawables.getCheckDrawable(),
						null, null, null);
			}
		} else {
			fragment.privateSetValue = FilterConstants.PRIVACY_HEADHUNTERS_ONLY;
			
			firstView.setCompoundDrawables(CheckDrawables.getCheckDrawable(), null,
					null, null);
			secondView.setCompoundDrawables(CheckDrawables.getCheckDrawable(), null,
					null, null);
			fourthView.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(), null,
					null, null);
			fifthView.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(), null,
					null, null);
			sixthView.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(), null,
					null, null);
			thirdView.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(), null,
					null, null);
			
			// Clearing the hunterCh pair keeps the public and headhunter groups exclusive. With
			// headhunters-only privacy, the confirm listener gives Chinese-English only if
			// hunterEnOpen is also set, and English otherwise.
			fragment.hunterEnFlag = true;
			fragment.hunterChFlag = false;
			fragment.hunterChOpen = false;
		}
	}
}
