/*
 * Handles a work-start pick: it shows only the year and month, and stores the moment in
 * startWorkTime as Unix seconds.
 */
package com.android.quanzhi.view.activity.resume;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class YearMonthSetListener implements DatePickerDialog.OnDateSetListener {
    final EditPersionalInfoActivity activity;

    YearMonthSetListener(EditPersionalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        activity.workTimeDialog.updateDate(year, monthOfYear, dayOfMonth);
        // Months are zero-based, so 2015 and 2 display as "2015-3".
        activity.workTimeValue.setText(new StringBuilder(String.valueOf(year)).append("-")
                .append(monthOfYear + 1)
                .toString());
        Calendar calendar = Calendar.getInstance();
        // The current time of day and default time zone stay in the calendar, so the stored
        // seconds include them.
        calendar.set(year, monthOfYear, dayOfMonth);
        activity.startWorkTime = String.valueOf(calendar.getTimeInMillis() / 1000);
        activity.workTimeDialog.dismiss();
    }
}
