/*
 * Applies a choice from BindingActivity's user-type dialog. The chosen index maps to one of three
 * FilterConstants user types stored in userType, the matching label is shown in personTypeText,
 * and the dialog is closed.
 */
package com.android.quanzhi.view.activity.login;

import android.content.DialogInterface;

import com.android.quanzhi.controller.constant.FilterConstants;

class BindingTypeDialogListener implements android.content.DialogInterface.OnClickListener {
    /**
     * Labels shown in the dialog, indexed the same way as the switch cases, so index 0 is the
     * label for userTypeFirst.
     */
    private final String[] choices;

    final BindingActivity activity;

    BindingTypeDialogListener(BindingActivity activity, String[] userTypeName) {
        this.activity = activity;
        this.choices = userTypeName;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0: {
                activity.userType = FilterConstants.userTypeFirst;
                break;
            }
            case 1: {
                activity.userType = FilterConstants.userTypeSecond;
                break;
            }
            case 2: {
                activity.userType = FilterConstants.userTypeThird;
                break;
            }
            // An index above 2 leaves userType unchanged, but the label is still read from choices
            // at that index.
            default:
                break;
        }
        activity.personTypeText.setText(choices[which]);
        activity.personTypeDialog.dismiss();
    }
}
