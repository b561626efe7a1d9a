/*
 * Dialog button handler for RegistActivity that calls verifyCode on the activity again, whatever
 * button index is reported.
 */
package com.android.quanzhi.view.activity.login;

import android.content.DialogInterface;

class RegistRetryDialogListener implements DialogInterface.OnClickListener {

    final RegistActivity activity;

    RegistRetryDialogListener(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        activity.verifyCode();
    }
}
