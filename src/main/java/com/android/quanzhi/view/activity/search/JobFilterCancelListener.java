/*
 * Dialog button listener that finishes JobFilterActivity when clicked, whichever button or dialog
 * triggered it.
 */
package com.android.quanzhi.view.activity.search;

import android.content.DialogInterface;

class JobFilterCancelListener implements DialogInterface.OnClickListener {

    final JobFilterActivity activity;

    JobFilterCancelListener(JobFilterActivity jobfilteractivity) {
        activity = jobfilteractivity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        activity.finish();
    }
}
