/*
 * Stores a picked start date on EditEducationActivity and shows it in the activity's
 * startDateText.
 */
package com.android.quanzhi.view.activity.resume;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class EducationDateSetListener implements DatePickerDialog.OnDateSetListener {

    final EditEducationActivity activity;

    EducationDateSetListener(final EditEducationActivity instance) {
        this.activity = instance;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The format is year, a dash, then monthOfYear plus one, because DatePicker months start
        // at 0: monthOfYear 0 yields month 1. The day is dropped. startDate is set before the
        // text, so both hold the same string.
        activity.startDate = new StringBuilder().append(String.valueOf(year)).append("-")
                .append(String.valueOf(monthOfYear + 1)).toString();
        activity.startDateText.setText(activity.startDate);
    }
}
