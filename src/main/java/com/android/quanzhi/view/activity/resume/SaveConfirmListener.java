/*
 * Dialog button handler that saves the education entry being edited by calling submitEducation on
 * the editor activity.
 */
package com.android.quanzhi.view.activity.resume;

import android.content.DialogInterface;

class SaveConfirmListener implements DialogInterface.OnClickListener {
	final EditEducationActivity activity;

	SaveConfirmListener(EditEducationActivity editEducationActivity) {
		this.activity = editEducationActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.submitEducation();
	}
}
