/*
 * Handles a pick in the student-leader dialog: it shows the chosen option text in the activity,
 * closes the dialog, and turns the chosen index into the activity's studentCadre flag.
 */
package com.android.quanzhi.view.activity.resume;

import android.content.DialogInterface;

import com.android.quanzhi.controller.constant.FilterConstants;

class EducationTypeDialogListener implements DialogInterface.OnClickListener {
    final EditEducationActivity activity;
    private final String[] options;

    EducationTypeDialogListener(EditEducationActivity activity, String[] options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.studentLeaderText.setText(options[which]);
        activity.studentLeaderDialog.dismiss();
        // Index 0 sets the yes constant and index 1 the no constant; any other index leaves
        // studentCadre as it was, even though the label above has already changed.
        switch (which) {
            case 0:
                activity.studentCadre = FilterConstants.STUDENT_CADRE_YES;
                break;
            case 1:
                activity.studentCadre = FilterConstants.STUDENT_CADRE_NO;
                break;
            default:
                break;
        }
    }
}
