package com.android.quanzhi.view.activity.resume;

import android.content.DialogInterface;

class JobInfoDialogConfirmListener implements DialogInterface.OnClickListener {
    final EditJobInfoActivity activity;

    JobInfoDialogConfirmListener(EditJobInfoActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.saveJobInfo();
    }
}
