/*
 * Shows a DatePickerDialog that its caller built, on each click. Choosing the date is left to the
 * dialog's own listener, so this class only opens it.
 */
package com.android.quanzhi.view.activity.resume;

import android.app.DatePickerDialog;
import android.view.View;

class EndDatePickClickListener implements View.OnClickListener {

    final EditWorkExperienceActivity activity;
    private final DatePickerDialog dialog;

    EndDatePickClickListener(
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
