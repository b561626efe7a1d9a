/*
 * Removes a work-experience entry's view from experienceContainer and drops it from entryViews,
 * both found by the clicked view's tag.
 */
package com.android.quanzhi.view.activity.resume;

import android.view.View;

class RemoveItemClickListener implements View.OnClickListener {

    final EditWorkExperienceActivity activity;

    RemoveItemClickListener(final EditWorkExperienceActivity instance) {
        this.activity = instance;
    }

    @Override
    public void onClick(View v) {
        // A click while exactly one entry is left does nothing, so that entry stays.
        if (activity.entryViews.size() != 1) {
            // The view is looked up and detached first, because the map entry that holds it is
            // removed afterward.
            activity.experienceContainer.removeView(activity.entryViews.get(v.getTag()));
            activity.entryViews.remove(v.getTag());
        }
    }
}
