/*
 * Applies the outcome of a job-list load to ScanJobListActivity's views on the looper of the
 * thread that created the handler, chosen by the message's what code: loaded, no data, or failed.
 * Each case sets hasMore. The loading header and progress footer are removed in every case except
 * a failure with no jobs.
 */
package com.android.quanzhi.view.activity.me;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.android.quanzhi.R;

class ScanJobHandler extends Handler {
	
	final ScanJobListActivity activity;
	
	ScanJobHandler(ScanJobListActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 11111://加载成功
			activity.jobList.removeHeaderView(activity.headerView);
			activity.jobList.removeFooterView(activity.progressView);
			// More may follow only while fewer jobs are held than lastIndex; e.g. 20 jobs against
			// lastIndex 40 keeps hasMore true, 40 against 40 sets it false.
			if (activity.jobs.size() < activity.lastIndex) {
				activity.hasMore = true;
			} else {
				activity.hasMore = false;
			}
			activity.jobAdapter.setJobs(activity.jobs, false);
			activity.jobCountLayout.setVisibility(View.VISIBLE);
			activity.countText.setText(activity.getString(R.string.scan_job_count,activity.totalCount));
			activity.jobList.setVisibility(View.VISIBLE);
			activity.emptyText.setVisibility(View.GONE);
			activity.errorLayout.setVisibility(View.GONE);
			break;
		case 33333://无数据
			activity.hasMore = false;
			// With jobs already shown, the list and count stay visible and only loading stops; the
			// empty text appears only when no job is held.
			activity.jobList.setVisibility(activity.jobs.size() == 0 ? View.GONE : View.VISIBLE);
			activity.jobCountLayout.setVisibility(activity.jobs.size() == 0 ? View.GONE : View.VISIBLE);
			activity.emptyText.setVisibility(activity.jobs.size() == 0 ? View.VISIBLE : View.GONE);
			activity.jobList.removeHeaderView(activity.headerView);
			activity.jobList.removeFooterView(activity.progressView);
			break;
		case 22222://加载失败
			activity.hasMore = false;
			// When jobs are already shown, the failure keeps them visible and adds loadMoreView as
			// a footer; with none, the error layout replaces the list.
			if (activity.jobs.size() != 0) {
				activity.jobList.removeHeaderView(activity.headerView);
				activity.jobList.removeFooterView(activity.progressView);
				activity.jobList.addFooterView(activity.loadMoreView);
				activity.errorLayout.setVisibility(View.GONE);
				activity.emptyText.setVisibility(View.GONE);
				activity.jobList.setVisibility(View.VISIBLE);
			} else {
				activity.jobList.setVisibility(View.GONE);
				activity.emptyText.setVisibility(View.GONE);
				activity.errorLayout.setVisibility(View.VISIBLE);
			}
			break;
		default:
			break;
		}
	}
}
