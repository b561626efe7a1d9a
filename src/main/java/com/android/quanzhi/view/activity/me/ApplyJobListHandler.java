/*
 * Updates the applied-jobs screen from messages posted to it, writing straight into
 * ApplyJobListActivity's package-private fields. The handled codes set hasMore and choose which of
 * the list, the empty text and the error layout is visible. Most branches also remove the list's
 * header and footer views, and any other code is ignored.
 */
package com.android.quanzhi.view.activity.me;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.android.quanzhi.R;

class ApplyJobListHandler extends Handler {
    final ApplyJobListActivity activity;

    ApplyJobListHandler(ApplyJobListActivity activity) {
      this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
      switch (message.what) {
      case 11:
        this.activity.jobList.removeHeaderView(this.activity.headerView);
        this.activity.jobList.removeFooterView(this.activity.footerView);
        // More pages remain while fewer jobs are held than the reported total, so 20 of 45 gives
        // true and 45 of 45 gives false.
        if (this.activity.jobs.size() < this.activity.totalCount) {
          this.activity.hasMore = true;
        } else {
          this.activity.hasMore = false;
        }
        // The adapter receives the current jobs list, and then the count line is filled in from
        // totalCount.
        this.activity.adapter.setJobs(this.activity.jobs);
        this.activity.jobCountLayout.setVisibility(View.VISIBLE);
        this.activity.countText.setText(this.activity.getString(R.string.apply_job_count, this.activity.totalCount));
        this.activity.jobList.setVisibility(View.VISIBLE);
        this.activity.emptyText.setVisibility(View.GONE);
        this.activity.errorLayout.setVisibility(View.GONE);
        break;
      // With nothing loaded, the error layout replaces the list and the header and footer stay.
      // With jobs already shown, the list stays visible and only the header and footer are
      // removed, so rows already on screen remain.
      case 22:
        this.activity.hasMore = false;
        if (this.activity.jobs.size() == 0) {
          this.activity.jobList.setVisibility(View.GONE);
          this.activity.emptyText.setVisibility(View.GONE);
          this.activity.errorLayout.setVisibility(View.VISIBLE);
        } else {
          this.activity.errorLayout.setVisibility(View.GONE);
          this.activity.emptyText.setVisibility(View.GONE);
          this.activity.jobList.removeHeaderView(this.activity.headerView);
          this.activity.jobList.removeFooterView(this.activity.footerView);
          this.activity.jobList.setVisibility(View.VISIBLE);
        }
        break;
      // Paging ends here. An empty jobs list shows the empty text in place of the list; otherwise
      // the list stays visible.
      case 33:
        this.activity.hasMore = false;
        this.activity.jobList.setVisibility(this.activity.jobs.size() == 0 ? View.GONE : View.VISIBLE);
        this.activity.jobList.removeHeaderView(this.activity.headerView);
        this.activity.jobList.removeFooterView(this.activity.footerView);
        this.activity.emptyText.setVisibility(this.activity.jobs.size() == 0 ? View.VISIBLE : View.GONE);
        break;
      default:
      }
    }
}
