/*
 * Drives paging for JobListActivity2: when scrolling reaches the last row, it shows a progress
 * footer and calls loadJobList.
 */
package com.android.quanzhi.view.activity.search;

import android.widget.AbsListView;

class JobList2ScrollListener implements AbsListView.OnScrollListener {

    final JobListActivity2 activity;

    JobList2ScrollListener(JobListActivity2 joblistactivity2) {
        activity = joblistactivity2;
    }

    // Loads the next page once the last item becomes visible
    @Override
    public void onScroll(AbsListView abslistview, int i, int j, int k) {
        // The first visible index plus the visible count equals the adapter count when the last
        // row is on screen, e.g. 12 + 8 == 20.
        if (i + j == activity.adapter.getCount()) {
            if (activity.isLoading) {
                return;
            }
            if (activity.hasMore) {
                // The footer added here is removed by JobList2Handler when the page result or
                // failure arrives.
                activity.listView.addFooterView(activity.footerProgressView, null, false);
                activity.loadJobList();
            }
            return;
        } else {
            return;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView abslistview, int i) {
    }
}
