/*
 * Applies the recovery method picked in FindPasswordActivity's method dialog. The picked index
 * selects the label from methodNames and, for 0 or 1, the mobile or email prompt, hint and
 * findMethod value. The input is cleared so that text typed for one method is not kept for the
 * other. The dialog is dismissed after any choice.
 */
package com.android.quanzhi.view.activity.login;

import android.content.DialogInterface;

import com.android.quanzhi.R;
import com.android.quanzhi.controller.constant.FilterConstants;

class FindPasswordMethodDialogListener implements
        android.content.DialogInterface.OnClickListener {

    final FindPasswordActivity activity;

    FindPasswordMethodDialogListener(FindPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The label is set before the switch, so an index beyond 1 still shows methodNames at that
        // index while findMethod and the prompts stay as they were.
        activity.methodText.setText(activity.methodNames[which]);
        switch (which) {
            case 0:
                //手机号
                activity.hintText
                        .setText(activity.getString(R.string.mobile_phone_number));
                activity.inputEdit.setHint(activity
                        .getString(R.string.mobile_phone_number_hint));
                activity.inputEdit.setText("");
                activity.findMethod = FilterConstants.accountTypeMobile;
                break;
            case 1:
                //邮箱
                activity.hintText
                        .setText(activity.getString(R.string.email_account));
                activity.inputEdit.setHint(activity
                        .getString(R.string.email_account_hint));
                activity.inputEdit.setText("");
                activity.findMethod = FilterConstants.accountTypeEmail;
                break;
            default:
                break;
        }
        activity.methodDialog.dismiss();
    }
}
