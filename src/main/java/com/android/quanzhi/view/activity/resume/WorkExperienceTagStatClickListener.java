/*
 * Logs an analytics event, calls the activity's showDataPicker, and records the clicked view's
 * Integer tag in extraIndex.
 */
package com.android.quanzhi.view.activity.resume;

import android.view.View;

import com.android.quanzhi.module.track.SearchJobIds;

class WorkExperienceTagStatClickListener implements View.OnClickListener {

    final EditWorkExperienceActivity activity;

    WorkExperienceTagStatClickListener(final EditWorkExperienceActivity instance) {
        this.activity = instance;
    }

    @Override
    public void onClick(View v) {
        com.umeng.analytics.MobclickAgent.onEvent(activity.getApplicationContext(), SearchJobIds.code10099); // stat

        activity.showDataPicker();
        // extraIndex is set after showDataPicker returns, so code run inside that call still sees
        // the previous index.
        activity.extraIndex = (Integer) v.getTag();
    }
}
