/*
 * Confirm button of the work delete dialog: it reads the entry at pendingIndex and passes its
 * getRepeatId() value to the activity's static requestDelete.
 */
package com.android.quanzhi.view.activity.resume;

import android.content.DialogInterface;

class WorkDeleteConfirmListener implements DialogInterface.OnClickListener {
	final WorkExperienceListActivity activity;

	WorkDeleteConfirmListener(WorkExperienceListActivity workExperienceListActivity) {
		this.activity = workExperienceListActivity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		WorkExperienceListActivity.requestDelete(activity, activity.works.get(activity.pendingIndex)
				.getRepeatId());
	}
}
