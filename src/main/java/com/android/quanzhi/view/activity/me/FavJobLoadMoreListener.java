/*
 * On click, swaps the activity's loadMoreView footer for its headerView and starts the next job
 * load.
 */
package com.android.quanzhi.view.activity.me;

import android.view.View;

class FavJobLoadMoreListener implements View.OnClickListener {
  final FavJobListActivity activity;

  FavJobLoadMoreListener(FavJobListActivity activity) {
      this.activity = activity;
    }

  @Override
  public void onClick(View v) {
    this.activity.jobList.removeFooterView(this.activity.loadMoreView);
    this.activity.jobList.addFooterView(this.activity.headerView);
    this.activity.loadJobs();
  }
}
