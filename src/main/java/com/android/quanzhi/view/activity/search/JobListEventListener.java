package com.android.quanzhi.view.activity.search;

import android.content.DialogInterface;

import com.android.quanzhi.module.track.SearchJobIds;
import com.umeng.a.f;

class JobListEventListener implements DialogInterface.OnClickListener {

    final JobListActivity activity;

    JobListEventListener(JobListActivity joblistactivity) {
        activity = joblistactivity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        f.a(activity.getApplicationContext(), SearchJobIds.loginDialogCancel);
    }
}
