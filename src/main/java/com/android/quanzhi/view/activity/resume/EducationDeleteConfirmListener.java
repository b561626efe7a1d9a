/*
 * Confirm button of the education delete dialog: it reads the entry at the activity's
 * selectedIndex and passes its getRepeatId() value to loadEducation.
 */
package com.android.quanzhi.view.activity.resume;

import android.content.DialogInterface;

class EducationDeleteConfirmListener implements DialogInterface.OnClickListener {
	final EducationListActivity activity;

	EducationDeleteConfirmListener(EducationListActivity educationListActivity) {
		this.activity = educationListActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.loadEducation(activity.educationList
				.get(activity.selectedIndex).getRepeatId());
	}
}
