/*
 * Opens LoginActivity from RegistActivity with request code 11. It passes the email as "account"
 * when registerMode is 10017 and the mobile number otherwise. RegistActivity is not finished, so
 * it can handle the returned result.
 */
package com.android.quanzhi.view.activity.login;

import android.content.DialogInterface;
import android.content.Intent;

class RegistLoginDialogListener implements
        DialogInterface.OnClickListener {

    final RegistActivity activity;

    RegistLoginDialogListener(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, LoginActivity.class);
        if (activity.registerMode == 10017) {
            intent.putExtra("account", activity.email);
        } else {
            intent.putExtra("account", activity.mobile);
        }
        activity.startActivityForResult(intent, 11);
    }

}
