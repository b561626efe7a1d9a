/*
 * Updates the JobListActivity2 screen on the main thread from the code posted after a page load.
 * Each case sets hasMore, which JobList2ScrollListener reads to decide whether to fetch another
 * page. Each case also chooses which of the list, the empty text and the error layout is visible.
 * Cases that keep the list on screen remove the header and the progress footer added while
 * loading.
 */
package com.android.quanzhi.view.activity.search;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;

class JobList2Handler extends Handler {

    final JobListActivity2 activity;

    JobList2Handler(JobListActivity2 joblistactivity2) {
        activity = joblistactivity2;
    }

    // 11111: page loaded, 22222: load failed, 33333: no results
    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 11111:
                // The progress footer was added by the scroll listener before loading, so it is
                // removed here once the page has arrived.
                activity.listView.removeHeaderView(activity.headerView);
                activity.listView.removeFooterView(activity.footerProgressView);
                activity.listView.removeFooterView(activity.headerView);

                // More pages remain while jobList holds fewer jobs than jobResult's total count.
                // For example, 20 of 45 sets hasMore to true, and 45 of 45 sets it to false.
                if (activity.jobList.size() < activity.jobResult.getCount()) {
                    activity.hasMore = true;
                } else {
                    activity.hasMore = false;
                }
                // The adapter is refilled from the whole accumulated jobList, not just the new
                // page.
                activity.adapter.setJobs(activity.jobList, false);

                activity.jobCountLayout.setVisibility(View.VISIBLE);
                activity.jobCountText.setText(String.valueOf(activity.jobResult.getCount()));

                activity.listView.setVisibility(View.VISIBLE);
                activity.emptyText.setVisibility(View.GONE);
                activity.errorLayout.setVisibility(View.GONE);
                break;

            case 22222:
                activity.hasMore = false;
                // A failure with nothing loaded shows only the error layout. A failure after
                // earlier pages keeps those jobs visible and reports the failure with a toast.
                if (activity.jobList.size() == 0) {
                    activity.listView.setVisibility(View.GONE);
                    activity.emptyText.setVisibility(View.GONE);
                    activity.errorLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.errorLayout.setVisibility(View.GONE);
                    activity.emptyText.setVisibility(View.GONE);
                    activity.listView.setVisibility(View.VISIBLE);
                    activity.listView.removeHeaderView(activity.headerView);
                    activity.listView.removeFooterView(activity.footerProgressView);
                    activity.listView.removeFooterView(activity.headerView);
                    
                    ToastUtil.show(R.string.faild);
                }
                // Both failure branches refresh the adapter so it matches whatever jobList
                // currently holds.
                activity.adapter.setJobs(activity.jobList, false);
                break;

            case 33333:
                activity.listView.setVisibility(View.GONE);
                activity.errorLayout.setVisibility(View.GONE);
                activity.emptyText.setVisibility(View.VISIBLE);
                activity.listView.removeHeaderView(activity.headerView);
                activity.listView.removeFooterView(activity.footerProgressView);
                activity.listView.removeFooterView(activity.headerView);
                // Clearing hasMore stops the scroll listener from asking for more pages of an
                // empty result.
                activity.hasMore = false;
                break;
        }
    }
}
