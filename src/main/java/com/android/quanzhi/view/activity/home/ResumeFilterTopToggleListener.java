/*
 * Toggles the public privacy option of the resume filter dialog by flipping hunterChOpen on the
 * shared ResumeCenterFragment and redrawing six check icons. It mirrors the headhunter toggles.
 * Turning it off unchecks openEnBtn. Turning it on picks public privacy, checks openEnBtn and
 * openBtn, unchecks the other four buttons and clears both hunterEn fields.
 */
package com.android.quanzhi.view.activity.home;

import android.view.View;
import android.widget.TextView;

import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.view.widgets.CheckDrawables;

class ResumeFilterTopToggleListener implements View.OnClickListener {
	
	final ResumeCenterFragment fragment;
	
	private final TextView openEnBtn;
	private final TextView openBtn;
	private final TextView secrecyBtn;
	private final TextView openHunterBtn;
	private final TextView openHunterChBtn;
	private final TextView openHunterEnBtn;

	ResumeFilterTopToggleListener(ResumeCenterFragment fragment,
			TextView openEnBtn, TextView openBtn, TextView secrecyBtn,
			TextView openHunterBtn, TextView openHunterChBtn, TextView openHunterEnBtn) {
		
		this.fragment = fragment;
		this.openEnBtn = openEnBtn;
		this.openBtn = openBtn;
		this.secrecyBtn = secrecyBtn;
		this.openHunterBtn = openHunterBtn;
		this.openHunterChBtn = openHunterChBtn;
		this.openHunterEnBtn = openHunterEnBtn;
	}

	@Override
	public void onClick(View v) {
		
		if (fragment.hunterChOpen) {
			
			openEnBtn.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(),
					null, null, null);
			fragment.hunterChOpen = false;
			
			// hunterChOpen is already false, so hunterChFlag alone decides this. If it is also
			// off, privacy becomes none, openBtn is unchecked and secrecyBtn is checked.
			if (!fragment.hunterChFlag && !fragment.hunterChOpen) {
				
				fragment.privateSetValue = FilterConstants.privacyNone;
				
				openBtn
						.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(),
								null, null, null);
				secrecyBtn.setCompoundDrawables(CheckDrawables.getCheckDrawable(),
						null, null, null);
			}
		} else {
			fragment.privateSetValue = FilterConstants.PRIVACY_PUBLIC;
			
			openEnBtn.setCompoundDrawables(CheckDrawables.getCheckDrawable(), null,
					null, null);
			openBtn.setCompoundDrawables(CheckDrawables.getCheckDrawable(), null,
					null, null);
			openHunterBtn.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(), null,
					null, null);
			secrecyBtn.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(), null,
					null, null);
			openHunterChBtn.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(), null,
					null, null);
			openHunterEnBtn.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(), null,
					null, null);
			
			// Clearing both hunterEn fields drops any headhunter selection. With public privacy,
			// the confirm listener gives English when only hunterChOpen is set, and
			// Chinese-English when hunterChFlag is set as well.
			fragment.hunterChOpen = true;
			fragment.hunterEnOpen = false;
			fragment.hunterEnFlag = false;
		}
	}
}
