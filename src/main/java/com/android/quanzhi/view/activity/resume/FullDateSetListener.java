/*
 * Handles a birthday pick: it shows the date as year-month-day text and stores the year, month and
 * day as separate strings on the activity.
 */
package com.android.quanzhi.view.activity.resume;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class FullDateSetListener implements DatePickerDialog.OnDateSetListener {
    final EditPersionalInfoActivity activity;

    FullDateSetListener(EditPersionalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        activity.birthdayDialog.updateDate(year, monthOfYear, dayOfMonth);
        // DatePicker months are zero-based, so one is added, and no zero padding is applied; for
        // example, 1990, 4, 7 shows as "1990-5-7".
        activity.birthdayValue.setText(new StringBuilder(String.valueOf(year)).append("-")
                .append(monthOfYear + 1).append("-").append(dayOfMonth).toString());
        activity.birthdayYear = String.valueOf(year);
        activity.birthdayMonth = String.valueOf(monthOfYear + 1);
        activity.birthdayDay = String.valueOf(dayOfMonth);
        activity.birthdayDialog.dismiss();
    }
}
