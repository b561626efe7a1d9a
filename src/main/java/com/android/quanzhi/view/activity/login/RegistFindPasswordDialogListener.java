/*
 * Opens FindPasswordActivity from RegistActivity with request code 11. It passes the email as
 * "account" when registerMode is 10017 and the mobile number in any other mode. RegistActivity
 * stays open to receive the result.
 */
package com.android.quanzhi.view.activity.login;

import android.content.DialogInterface;
import android.content.Intent;

class RegistFindPasswordDialogListener implements
        DialogInterface.OnClickListener {
    final RegistActivity activity;

    RegistFindPasswordDialogListener(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        Intent intent = new Intent(activity, FindPasswordActivity.class);
        if (activity.registerMode == 10017) {
            intent.putExtra("account", activity.email);
        } else {
            intent.putExtra("account", activity.mobile);
        }
        activity.startActivityForResult(intent, 11);
    }

}
