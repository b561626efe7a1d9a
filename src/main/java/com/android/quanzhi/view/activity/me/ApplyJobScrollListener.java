/*
 * Starts loading the next page when the list is scrolled to its last job row.
 */
package com.android.quanzhi.view.activity.me;

import android.widget.AbsListView;

/**
 * 滚动到尾部加载更多
 *
 */
class ApplyJobScrollListener implements AbsListView.OnScrollListener {
  final ApplyJobListActivity activity;

  ApplyJobScrollListener(ApplyJobListActivity activity) {
    this.activity = activity;
  }

  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    // For example, first visible 5 plus 15 visible equals an adapter count of 20, so the footer is
    // shown and a load begins. Header rows are not in adapter.getCount().
    if (firstVisibleItem + visibleItemCount == this.activity.adapter.getCount() && !this.activity.loading && this.activity.hasMore) {
      this.activity.jobList.addFooterView(this.activity.footerView, null, false);
      this.activity.loadJobs();
    }
  }

  public void onScrollStateChanged(AbsListView v, int s) {
  }
}
