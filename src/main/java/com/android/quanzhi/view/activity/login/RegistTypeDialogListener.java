/*
 * Applies a choice from RegistActivity's user-type dialog. The index maps to one of three
 * FilterConstants user types stored in source, the matching label from choices is shown in
 * personTypeText, and the dialog closes.
 */
package com.android.quanzhi.view.activity.login;

import android.content.DialogInterface;

import com.android.quanzhi.controller.constant.FilterConstants;

class RegistTypeDialogListener implements DialogInterface.OnClickListener {
    /**
     * Dialog labels in the same order as the switch cases, so index 0 is the label for
     * userTypeFirst.
     */
    private final String[] choices;

    final RegistActivity activity;

    RegistTypeDialogListener(RegistActivity activity, String[] userTypeName) {
        this.activity = activity;
        this.choices = userTypeName;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0: {
                activity.source = FilterConstants.userTypeFirst;
                break;
            }
            case 1: {
                activity.source = FilterConstants.userTypeSecond;
                break;
            }
            case 2: {
                activity.source = FilterConstants.userTypeThird;
                break;
            }
            // Indexes above 2 leave source unchanged while still reading choices at that index for
            // the label.
            default:
                break;
        }
        activity.personTypeText.setText(choices[which]);
        activity.personTypeDialog.dismiss();
    }
}
