/*
 * Cancel button of a job-info dialog: closes EditJobInfoActivity with finish() and does not call
 * saveJobInfo, so nothing is saved.
 */
package com.android.quanzhi.view.activity.resume;

import android.content.DialogInterface;

class JobInfoDialogCancelListener implements DialogInterface.OnClickListener {
    final EditJobInfoActivity activity;

    JobInfoDialogCancelListener(EditJobInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
