/*
 * Dialog button handler for RegistActivity that ignores which button was pressed and calls the
 * activity's verifyCode method.
 */
package com.android.quanzhi.view.activity.login;

import android.content.DialogInterface;

class RegistCancelDialogListener implements DialogInterface.OnClickListener {

    final RegistActivity activity;

    RegistCancelDialogListener(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        activity.verifyCode();
    }
}
