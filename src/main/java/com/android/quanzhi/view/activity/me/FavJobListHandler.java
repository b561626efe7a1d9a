/*
 * Updates the favorites screen from messages posted to it, working directly on
 * FavJobListActivity's package-private fields. Case 11111 pushes the jobs into the adapter and
 * advances the paging cursor. Cases 22222 and 33333 stop paging and choose between the list, the
 * empty text and the error layout, and any other code is ignored.
 */
package com.android.quanzhi.view.activity.me;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.android.quanzhi.R;

class FavJobListHandler extends Handler {
    final FavJobListActivity activity;

    FavJobListHandler(FavJobListActivity activity) {
      this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
      switch (message.what) {
      case 11111:
        // The adapter receives the activity's current jobs list. lastSaveId then becomes the save
        // ID of the list's last entry (with 20 jobs, the one at index 19), and loadJobs passes it
        // as the cursor for the next page.
        this.activity.jobAdapter.setJobs(this.activity.jobs, false);
        // A null or empty list resets the cursor to an empty string instead of reading index -1.
        if (this.activity.jobs != null && this.activity.jobs.size() != 0) {
          this.activity.lastSaveId = this.activity.jobs.get(this.activity.jobs.size() - 1).getSaveId();
        } else {
          this.activity.lastSaveId = "";
        }
        // The header row and the progress footer come off once rows are shown.
        this.activity.jobList.removeHeaderView(this.activity.headerView);
        this.activity.jobList.removeFooterView(this.activity.headerView);
        this.activity.jobList.removeFooterView(this.activity.progressView);
        Log.e("aa", "joblistsize:" + this.activity.jobs.size());
        Log.e("aa", "totalCount:" + this.activity.totalCount);
        this.activity.jobList.setVisibility(View.VISIBLE);
        this.activity.emptyText.setVisibility(View.GONE);
        this.activity.errorLayout.setVisibility(View.GONE);
        this.activity.jobCountLayout.setVisibility(View.VISIBLE);
        // The count line shows totalCount. hasMore is left unchanged here, since loadJobs set it
        // to true before the request.
        this.activity.countText.setText(this.activity.getString(R.string.fav_job_count, this.activity.totalCount));
        break;
      case 22222:
        this.activity.hasMore = false;
        // With no rows, the error layout replaces the list. With rows, they stay visible and only
        // the header and progress footer are removed.
        if (this.activity.jobs.size() == 0) {
          this.activity.jobList.setVisibility(View.GONE);
          this.activity.emptyText.setVisibility(View.GONE);
          this.activity.errorLayout.setVisibility(View.VISIBLE);
        } else {
          this.activity.jobList.removeHeaderView(this.activity.headerView);
          this.activity.jobList.removeFooterView(this.activity.progressView);
          this.activity.jobList.removeFooterView(this.activity.headerView);
          this.activity.errorLayout.setVisibility(View.GONE);
          this.activity.emptyText.setVisibility(View.GONE);
          this.activity.jobList.setVisibility(View.VISIBLE);
        }
        break;
      // Paging ends here. A null or empty jobs list hides the count and the list and shows the
      // empty text; otherwise the list and the count stay visible.
      case 33333:
        this.activity.hasMore = false;
        if (this.activity.jobs == null || this.activity.jobs.size() == 0) {
          this.activity.emptyText.setVisibility(View.VISIBLE);
          this.activity.jobCountLayout.setVisibility(View.GONE);
          this.activity.jobList.setVisibility(View.GONE);
        } else {
          this.activity.emptyText.setVisibility(View.GONE);
          this.activity.jobCountLayout.setVisibility(View.VISIBLE);
          this.activity.jobList.setVisibility(View.VISIBLE);
        }

        // The header and progress footer are removed in both branches.
        this.activity.jobList.removeHeaderView(this.activity.headerView);
        this.activity.jobList.removeFooterView(this.activity.progressView);
        this.activity.jobList.removeFooterView(this.activity.headerView);
        break;
      default:
      }
    }
}
