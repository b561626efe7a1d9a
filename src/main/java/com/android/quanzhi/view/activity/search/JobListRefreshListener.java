/*
 * Header-refresh listener that calls JobListActivity's loadJobList each time a pull-down refresh
 * fires, ignoring the PullToRefreshView passed in.
 */
package com.android.quanzhi.view.activity.search;

import com.android.quanzhi.view.widgets.OnHeaderRefreshListener;
import com.android.quanzhi.view.widgets.PullToRefreshView;

class JobListRefreshListener implements OnHeaderRefreshListener {

    final JobListActivity activity;

    JobListRefreshListener(JobListActivity joblistactivity) {
        activity = joblistactivity;
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView pulltorefreshview) {
        activity.loadJobList();
    }
}
