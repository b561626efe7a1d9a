/*
 * Dialog button handler that leaves FindPasswordActivity for RegistActivity. It ignores which
 * button was pressed and finishes the recovery screen so that Back does not return to it.
 */
package com.android.quanzhi.view.activity.login;

import android.content.DialogInterface;
import android.content.Intent;

class FindPasswordRegisterDialogListener implements
        android.content.DialogInterface.OnClickListener {

    final FindPasswordActivity activity;

    FindPasswordRegisterDialogListener(FindPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity,
                RegistActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

}
