/*
 * Logs the login-dialog cancel event through MobclickAgent when a dialog button is clicked on the
 * second job list screen; the button index is ignored.
 */
package com.android.quanzhi.view.activity.search;

import android.content.DialogInterface;

import com.android.quanzhi.module.track.SearchJobIds;
import com.umeng.analytics.MobclickAgent;

class JobList2EventListener implements DialogInterface.OnClickListener {

    final JobListActivity2 activity;

    JobList2EventListener(JobListActivity2 joblistactivity2) {
        activity = joblistactivity2;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        MobclickAgent.onEvent(activity.getApplicationContext(), SearchJobIds.loginDialogCancel);
    }
}
