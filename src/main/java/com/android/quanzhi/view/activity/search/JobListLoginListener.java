/*
 * Dialog button listener that opens LoginActivity from JobListActivity with startActivityForResult
 * and request code 33. The activity's result handling must check that same code when login
 * returns.
 */
package com.android.quanzhi.view.activity.search;

import android.content.DialogInterface;
import android.content.Intent;

import com.android.quanzhi.view.activity.login.LoginActivity;

class JobListLoginListener implements DialogInterface.OnClickListener {

    final JobListActivity activity;

    JobListLoginListener(JobListActivity joblistactivity) {
        activity = joblistactivity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        Intent intent = new Intent();
        intent.setClass(activity, LoginActivity.class);
        activity.startActivityForResult(intent, 33);
    }
}
