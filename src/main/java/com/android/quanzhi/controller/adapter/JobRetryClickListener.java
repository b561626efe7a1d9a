/*
 * Handles a retry click by queuing a job-list reload on the adapter's handler and switching the
 * page to its loading state.
 */
package com.android.quanzhi.controller.adapter;

import android.view.View;

class JobRetryClickListener implements View.OnClickListener{
	
	DetailPagerAdapter dpa;
	JobRetryClickListener(DetailPagerAdapter dpa) {
		this.dpa=dpa;
	}

	@Override
	public void onClick(View v) {
		dpa.handler.sendEmptyMessage(DetailPagerAdapter.LOAD_JOB_LIST);
		// The message is only queued, so the progress view shows while the reload waits.
		dpa.jobProgress.setVisibility(View.VISIBLE);
		dpa.jobErrorLayout.setVisibility(View.GONE);
		dpa.jobDetailLayout.setVisibility(View.GONE);
	}
}
