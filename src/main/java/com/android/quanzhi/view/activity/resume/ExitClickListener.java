/*
 * Closes the personal-info editing activity when the attached dialog button is clicked, whatever
 * button index is passed.
 */
package com.android.quanzhi.view.activity.resume;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {
    final EditPersionalInfoActivity activity;

    ExitClickListener(EditPersionalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
