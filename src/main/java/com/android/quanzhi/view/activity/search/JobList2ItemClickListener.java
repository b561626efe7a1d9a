/*
 * Opens job detail for a tapped row in the second job list, after logging a click event and
 * recording the job's id through JobSearchHelper.
 */
package com.android.quanzhi.view.activity.search;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.quanzhi.controller.jobsearch.JobSearchHelper;
import com.android.quanzhi.module.track.SearchJobIds;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;

class JobList2ItemClickListener implements AdapterView.OnItemClickListener {

    final JobListActivity2 activity;

    JobList2ItemClickListener(JobListActivity2 joblistactivity2) {
        activity = joblistactivity2;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long id) {
        // Positions at or past jobList's size have no job behind them, so the tap is ignored.
        if (i >= activity.jobList.size()) {
            return;
        }
        MobclickAgent.onEvent(activity.getApplicationContext(), SearchJobIds.jobListItemClick);
        JobSearchHelper.addKeyword(activity.jobList.get(i).getId());
        // Redraws the list right after addKeyword has recorded the id.
        activity.adapter.notifyDataSetChanged();
        Intent intent = new Intent(activity, JobDetailActivity.class);
        intent.putExtra("position", i);
        // The detail screen gets the job itself and its position in the list.
        intent.putExtra("job_models_dto", (Serializable) activity.jobList.get(i));
        // setFlags puts the literal 111 in place of any flags already on the intent instead of
        // adding to them.
        intent.setFlags(111);
        activity.startActivity(intent);
    }
}
