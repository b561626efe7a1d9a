/*
 * Positive button of the unsaved-changes dialog, which returns the current selection under the
 * "select_list" extra with RESULT_OK and closes the activity.
 */
package com.android.quanzhi.view.activity.regular;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import java.io.Serializable;

class ProfessionConfirmClickListener implements DialogInterface.OnClickListener {

    final ProfessionRegularActivity activity;

    ProfessionConfirmClickListener(ProfessionRegularActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent data = new Intent();
        // The cast only works if the list's runtime type is Serializable; otherwise a
        // ClassCastException is thrown.
        data.putExtra("select_list", (Serializable) activity.selected);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
