/*
 * Runnable that removes the current search-history entry through SearchHistoryManager; run does
 * not use the held activity.
 */
package com.android.quanzhi.view.activity.search;

import com.android.quanzhi.controller.jobsearch.SearchHistoryManager;

class JobList2CleanupTask implements Runnable {

    final JobListActivity2 activity;

    JobList2CleanupTask(JobListActivity2 joblistactivity2) {
        activity = joblistactivity2;
    }

    @Override
    public void run() {
        SearchHistoryManager.removeCurrentHistory();
    }
}
