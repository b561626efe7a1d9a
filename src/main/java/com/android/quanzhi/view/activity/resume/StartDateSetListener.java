/*
 * Writes a picked date into the TextView it was built with, as the year, a dash and the month.
 */
package com.android.quanzhi.view.activity.resume;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

class StartDateSetListener implements DatePickerDialog.OnDateSetListener {

    final EditWorkExperienceActivity activity;
    private final TextView dateView;

    StartDateSetListener(
            final EditWorkExperienceActivity instance,
            final TextView dateView) {
        this.activity = instance;
        this.dateView = dateView;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker months start at 0, hence the +1: monthOfYear 11 gives month 12. The day is
        // dropped and there is no zero padding, so January shows as month 1, not 01.
        dateView.setText(new StringBuilder().append(String.valueOf(year)).append("-")
                .append(String.valueOf(monthOfYear + 1)).toString());
    }
}
