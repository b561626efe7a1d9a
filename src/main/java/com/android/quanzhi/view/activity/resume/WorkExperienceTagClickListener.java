/*
 * Opens the activity's picker and records, in extraIndex, the entry index taken from the clicked
 * view's Integer tag.
 */
package com.android.quanzhi.view.activity.resume;

import android.view.View;

class WorkExperienceTagClickListener implements View.OnClickListener {

    final EditWorkExperienceActivity activity;

    WorkExperienceTagClickListener(final EditWorkExperienceActivity instance) {
        this.activity = instance;
    }

    @Override
    public void onClick(View v) {
        activity.showDataPicker();
        // A tag that is not an Integer makes this cast throw ClassCastException.
        activity.extraIndex = (Integer) v.getTag();
    }
}
