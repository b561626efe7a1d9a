/*
 * Leaves RegistActivity for SendMsgActivity with method "FIND_PASSWORD" and intent flags set to 2.
 * It then finishes registration so that Back does not return to it.
 */
package com.android.quanzhi.view.activity.login;

import android.content.DialogInterface;
import android.content.Intent;

class RegistSendMsgDialogListener implements
        DialogInterface.OnClickListener {

    final RegistActivity activity;

    RegistSendMsgDialogListener(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        Intent intent = new Intent(activity,
                SendMsgActivity.class);
        intent.setFlags(2);
        // The phone-number extra is filled from the activity's verifyCode field.
        intent.putExtra("mobile_phone_number", activity.verifyCode);
        intent.putExtra("METHOD", "FIND_PASSWORD");
        activity.startActivity(intent);
        activity.finish();
    }
}
