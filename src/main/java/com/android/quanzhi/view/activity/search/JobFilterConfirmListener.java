/*
 * Confirms the filter dialog: the activity's current search condition goes back under "condition"
 * with RESULT_OK, and the filter screen closes.
 */
package com.android.quanzhi.view.activity.search;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

class JobFilterConfirmListener implements DialogInterface.OnClickListener {

    final JobFilterActivity activity;

    JobFilterConfirmListener(JobFilterActivity jobfilteractivity) {
        activity = jobfilteractivity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        Intent intent = new Intent();
        // The condition is read when the button is clicked, so edits made before confirming are
        // included.
        intent.putExtra("condition", activity.searchCondition);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
