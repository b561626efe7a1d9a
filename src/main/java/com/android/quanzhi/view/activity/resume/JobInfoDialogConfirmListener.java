/*
 * Confirm button of a job-info dialog: hands control to EditJobInfoActivity.saveJobInfo(), and
 * this listener does nothing else itself.
 */
package com.android.quanzhi.view.activity.resume;

import android.content.DialogInterface;

class JobInfoDialogConfirmListener implements DialogInterface.OnClickListener {
    final EditJobInfoActivity activity;

    JobInfoDialogConfirmListener(EditJobInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.saveJobInfo();
    }
}
