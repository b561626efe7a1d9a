/*
 * Click handler that shows a date picker dialog built elsewhere and passed in, so one listener
 * class serves whichever view it is attached to.
 */
package com.android.quanzhi.view.activity.resume;

import android.app.DatePickerDialog;
import android.view.View;

class ShowDatePickerListener implements View.OnClickListener {
	private final DatePickerDialog dialog;
	final EditWorkExperienceActivity activity;

	ShowDatePickerListener(EditWorkExperienceActivity workActivity,
			DatePickerDialog datePickerDialog) {
		this.activity = workActivity;
		dialog = datePickerDialog;
	}

	@Override
	public void onClick(View v) {
		dialog.show();
	}
}
