/*
 * Applies load results to JobListActivity's pull-to-refresh list on the main thread, keyed by the
 * code JobListLoadCallback posts. The page case and the failure case stop the refresh indicator
 * and refill the adapter from jobList. The empty case only swaps the refresh view for the empty
 * text.
 */
package com.android.quanzhi.view.activity.search;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;

class JobListHandler extends Handler {

    final JobListActivity activity;

    JobListHandler(JobListActivity joblistactivity) {
        activity = joblistactivity;
    }

    // 11111: page loaded, 22222: load failed, 33333: no results
    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 11111:
                activity.listView.setVisibility(View.VISIBLE);
                activity.pullToRefreshView.setVisibility(View.VISIBLE);
                activity.listView.removeHeaderView(activity.headerView);

                // Load more stays enabled while jobList holds fewer jobs than jobResult's total
                // count, e.g. 40 of 57, and is disabled at 57 of 57.
                if (activity.jobList.size() < activity.jobResult.getCount()) {
                    activity.pullToRefreshView.enableLoadMore();
                } else {
                    activity.pullToRefreshView.disableLoadMore();
                }
                activity.pullToRefreshView.finishRefresh();
                activity.loadMoreView = activity.footerView;

                activity.adapter.setData(activity.jobList);

                activity.jobCountLayout.setVisibility(View.VISIBLE);
                activity.jobCountText.setText(String.valueOf(activity.jobResult.getCount()));

                activity.errorLayout.setVisibility(View.GONE);
                break;

            case 22222:
                // With nothing loaded, the whole refresh view is hidden behind the error layout.
                // Otherwise the loaded jobs stay visible and a toast reports the failure.
                if (activity.jobList.size() == 0) {
                    activity.pullToRefreshView.setVisibility(View.GONE);
                    activity.errorLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.listView.setVisibility(View.VISIBLE);
                    activity.errorLayout.setVisibility(View.GONE);

                    activity.listView.removeHeaderView(activity.headerView);

                    ToastUtil.show(R.string.faild);
                    activity.loadMoreView = activity.footerView;
                }
                activity.pullToRefreshView.finishRefresh();
                activity.adapter.setData(activity.jobList);
                break;

            // This case leaves the refresh indicator, loadMoreView and the adapter unchanged.
            case 33333:
                activity.emptyText.setVisibility(View.VISIBLE);
                activity.pullToRefreshView.setVisibility(View.GONE);
                break;
        }
    }
}
