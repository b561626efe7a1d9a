/*
 * Turns a message from the map popup into a launch of JobDetailActivity, using msg.arg1 as the
 * index into the activity's jobList.
 */
package com.android.quanzhi.view.activity.map;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.android.quanzhi.controller.jobsearch.JobSearchHelper;
import com.android.quanzhi.view.activity.search.JobDetailActivity;

class JobDetailHandler extends Handler {

    final WorkPlaceActivity activity;

    JobDetailHandler(WorkPlaceActivity workPlaceActivity) {

        this.activity = workPlaceActivity;
        
    }

    @Override
    public void handleMessage(Message msg) {

        Intent intent = new Intent(activity, JobDetailActivity.class);
        intent.setFlags(111);
        intent.putExtra("position", msg.arg1);
        // arg1 must be a valid index into jobList, because it is both sent as "position" and used
        // to pick the job that is passed along.
        intent.putExtra("job_models_dto", activity.jobList.get(msg.arg1));
        activity.startActivity(intent);
        
    }

}
