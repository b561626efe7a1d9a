/*
 * Logs the login-dialog cancel event through MobclickAgent when a button of that dialog on the job
 * list screen is clicked, whichever button it is.
 */
package com.android.quanzhi.view.activity.search;

import android.content.DialogInterface;

import com.android.quanzhi.module.track.SearchJobIds;
import com.umeng.analytics.MobclickAgent;

class JobListEventListener implements DialogInterface.OnClickListener {

    final JobListActivity activity;

    JobListEventListener(JobListActivity joblistactivity) {
        activity = joblistactivity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        MobclickAgent.onEvent(activity.getApplicationContext(), SearchJobIds.loginDialogCancel);
    }
}
