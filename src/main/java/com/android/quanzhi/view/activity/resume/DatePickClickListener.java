/*
 * Shows a DatePickerDialog that its caller built, on each click. The dialog's own date-set
 * listener handles the chosen date, not this class.
 */
package com.android.quanzhi.view.activity.resume;

import android.app.DatePickerDialog;
import android.view.View;

class DatePickClickListener implements View.OnClickListener {

    final EditWorkExperienceActivity activity;
    private final DatePickerDialog dialog;

    DatePickClickListener(
            final EditWorkExperienceActivity instance,
            final DatePickerDialog dialog) {
        this.activity = instance;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.show();
    }
}
