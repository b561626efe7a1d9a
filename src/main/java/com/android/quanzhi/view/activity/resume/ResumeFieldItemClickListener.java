/*
 * Opens the editor for an entry tapped in the required-field list: it stores the entry as
 * currentField, then passes it to editField. The row position indexes requireFields directly.
 */
package com.android.quanzhi.view.activity.resume;

import android.view.View;
import android.widget.AdapterView;

class ResumeFieldItemClickListener implements AdapterView.OnItemClickListener {
    final EditResumeActivity activity;

    ResumeFieldItemClickListener(EditResumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.currentField = activity.requireFields.get(position);
        activity.editField(activity.currentField);
    }
}
