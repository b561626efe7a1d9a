/*
 * Handles the date picked in a DatePickerDialog: it logs the analytics event
 * SearchJobIds.code10098 through MobclickAgent, then writes only the year and month into the
 * TextView given at construction and drops the day.
 */
package com.android.quanzhi.view.activity.resume;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.android.quanzhi.module.track.SearchJobIds;
import com.umeng.analytics.MobclickAgent;

class NewEntryEndDateSetListener implements DatePickerDialog.OnDateSetListener {
	private final TextView dateText;
	final EditWorkExperienceActivity activity;

	NewEntryEndDateSetListener(EditWorkExperienceActivity workActivity,
			TextView textView) {
		this.activity = workActivity;
		dateText = textView;
	}

	@Override
	public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
		MobclickAgent.onEvent(activity.getApplicationContext(),
				SearchJobIds.code10098);
		// DatePicker months run from 0 to 11, so the +1 turns month 0 into 1. The month is not
		// zero padded, so the text reads year-1 up to year-12.
		dateText.setText(new StringBuilder(String.valueOf(year)).append("-").append(month + 1)
				.toString());
	}
}
