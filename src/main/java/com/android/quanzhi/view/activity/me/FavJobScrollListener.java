/*
 * Starts the next page load for FavJobListActivity when the list reaches its last job row, in the
 * same way as the applied-jobs list.
 */
package com.android.quanzhi.view.activity.me;

import android.widget.AbsListView;

/**
 * 滚动到尾部加载更多
 */
class FavJobScrollListener implements AbsListView.OnScrollListener {

	final FavJobListActivity activity;

	FavJobScrollListener(FavJobListActivity activity) {
		this.activity = activity;
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Counts only jobAdapter rows, so this fires once the last job is visible, and only while
		// no load is running and hasMore is set.
		if (firstVisibleItem + visibleItemCount == this.activity.jobAdapter.getCount() && !this.activity.loading && this.activity.hasMore) {
            // 检测是否有下一页
			this.activity.jobList.addFooterView(this.activity.progressView, null, false);
			this.activity.loadJobs();
		}
	}

	public void onScrollStateChanged(AbsListView v, int s) {
	}
}
