package com.android.quanzhi.view.activity.resume;

import android.content.DialogInterface;

import com.android.quanzhi.controller.constant.FilterConstants;

/**
 * Maps the chosen gender dialog row to a sex value, shows that row's label and closes the dialog.
 */
class PersonalInfoGenderDialogListener implements DialogInterface.OnClickListener {
    final EditPersionalInfoActivity activity;
    private final String[] choices;

    PersonalInfoGenderDialogListener(EditPersionalInfoActivity activity, String[] choices) {
        this.activity = activity;
        this.choices = choices;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Row 0 is male and row 1 is female. Any other index leaves sex unchanged, yet its label
        // from choices is still shown.
        switch (which) {
            case 0:
                this.activity.sex = FilterConstants.SEX_MALE;
                break;
            case 1:
                this.activity.sex = FilterConstants.SEX_FEMALE;
                break;
            default:
                break;
        }
        this.activity.genderValue.setText(this.choices[which]);
        this.activity.genderDialog.dismiss();
    }
}
