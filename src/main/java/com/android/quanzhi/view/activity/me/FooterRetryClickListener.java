/*
 * Retries a failed page load by swapping the retry footer for the progress footer before calling
 * loadJobs, so only one footer shows.
 */
package com.android.quanzhi.view.activity.me;

import android.view.View;

class FooterRetryClickListener implements View.OnClickListener {
	
	final ScanJobListActivity activity;
	
	FooterRetryClickListener(ScanJobListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.jobList.removeFooterView(activity.loadMoreView);
		activity.jobList.addFooterView(activity.progressView);
		activity.loadJobs();
	}
}
