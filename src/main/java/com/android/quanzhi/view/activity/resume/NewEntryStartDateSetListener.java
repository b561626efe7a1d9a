package com.android.quanzhi.view.activity.resume;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.android.quanzhi.module.track.SearchJobIds;
import com.umeng.a.f;

class NewEntryStartDateSetListener implements DatePickerDialog.OnDateSetListener {
	private final TextView dateText;
	final EditWorkExperienceActivity activity;

	NewEntryStartDateSetListener(EditWorkExperienceActivity workActivity,
			TextView textView) {
		this.activity = workActivity;
		dateText = textView;
	}

	@Override
	public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
		f.a(activity.getApplicationContext(),
				SearchJobIds.code10097);
		dateText.setText(new StringBuilder(String.valueOf(year)).append("-").append(month + 1)
				.toString());
	}
}
