/*
 * Starts the next page load when the list reaches its last adapter row, adding a progress footer
 * that cannot be selected.
 */
package com.android.quanzhi.view.activity.me;

import android.widget.AbsListView;

class LoadMoreScrollListener implements AbsListView.OnScrollListener {
	
	final ScanJobListActivity activity;
	
	LoadMoreScrollListener(ScanJobListActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Compares against the job adapter's count rather than totalItemCount. For example, a
		// first visible row of 15 plus 5 visible rows matches a count of 20.
		if (firstVisibleItem
				+ visibleItemCount == activity.jobAdapter.getCount()) {
			// onScroll fires on every scroll step, so this stops repeat requests while a load is
			// running or after the last page.
			if (activity.loading||!activity.hasMore) {
				return;
			}
			activity.jobList.addFooterView(activity.progressView, null, false);
			activity.loadJobs();
		}
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}
	
}
