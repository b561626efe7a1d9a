/*
 * Forwards a dialog button click to the activity's onOkClicked, ignoring the dialog and button
 * index passed in.
 */
package com.android.quanzhi.view.activity.resume;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    final EditPersionalInfoActivity activity;

    ConfirmClickListener(EditPersionalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onOkClicked();
    }
}
