/*
 * Opens the editor for an entry tapped in the optional-field list: it stores the entry as
 * currentField, then passes it to editField. The row position indexes optionalFields directly.
 */
package com.android.quanzhi.view.activity.resume;

import android.view.View;
import android.widget.AdapterView;

class ResumeFieldAltItemClickListener implements AdapterView.OnItemClickListener {
    final EditResumeActivity activity;

    ResumeFieldAltItemClickListener(EditResumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.currentField = activity.optionalFields.get(position);
        activity.editField(activity.currentField);
    }
}
