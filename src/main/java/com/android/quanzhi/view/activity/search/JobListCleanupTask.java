/*
 * Runnable that removes the current search-history entry through SearchHistoryManager; run does
 * not use the held activity.
 */
package com.android.quanzhi.view.activity.search;

import com.android.quanzhi.controller.jobsearch.SearchHistoryManager;

class JobListCleanupTask implements Runnable{

    final JobListActivity activity;

    JobListCleanupTask(JobListActivity joblistactivity) {
        activity = joblistactivity;
    }

    @Override
    public void run() {
        SearchHistoryManager.removeCurrentHistory();
    }
}
