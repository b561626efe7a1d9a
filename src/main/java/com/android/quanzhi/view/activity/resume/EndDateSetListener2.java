/*
 * Date picker callback that formats the chosen end date as year-month, dropping the day, and shows
 * it in the editor's end date field.
 */
package com.android.quanzhi.view.activity.resume;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class EndDateSetListener2 implements DatePickerDialog.OnDateSetListener {
	final EditEducationActivity activity;

	EndDateSetListener2(EditEducationActivity educationActivity) {
		this.activity = educationActivity;
	}

	@Override
	public void onDateSet(DatePicker datePicker, int year, int month,
			int dayOfMonth) {
		// DatePicker months are zero-based, hence month + 1. There is no zero padding, so month 8
		// ends the string in "-9".
		activity.endDate = new StringBuilder(String.valueOf(year)).append("-")
				.append(month + 1).toString();
		activity.endDateText.setText(activity.endDate);
	}
}
