/*
 * Switches FindPasswordActivity to email recovery whichever button is pressed. It sets the method
 * label to the second entry of methodNames, changes the prompt and hint to the email wording,
 * clears any typed text, and sets findMethod to the email account type.
 */
package com.android.quanzhi.view.activity.login;

import android.content.DialogInterface;

import com.android.quanzhi.R;
import com.android.quanzhi.controller.constant.FilterConstants;

class FindPasswordEmailDialogListener implements
        android.content.DialogInterface.OnClickListener {

    final FindPasswordActivity activity;

    FindPasswordEmailDialogListener(FindPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.methodText.setText(activity.methodNames[1]);
        activity.hintText
                .setText(activity.getString(R.string.email_account));
        activity.inputEdit.setHint(activity
                .getString(R.string.email_account_hint));
        activity.inputEdit.setText("");
        activity.findMethod = FilterConstants.accountTypeEmail;
    }
}
