/*
 * Loads the content for pages 1 and 2 of the job detail ViewPager the first time each is selected,
 * using flags kept on JobDetailActivity, then refreshes the tab styles.
 */
package com.android.quanzhi.view.activity.search;

import android.support.v4.view.ViewPager;

class JobDetailPageChangeListener implements ViewPager.OnPageChangeListener {
	
	final JobDetailActivity activity;
	
	JobDetailPageChangeListener(JobDetailActivity jobDetailActivity) {
		this.activity = jobDetailActivity;
	}

	@Override
	public void onPageSelected(int position) {
		// Tab content is loaded lazily the first time its page is shown
		switch (position) {
		case 1:
			// The flag blocks a second load when this page is selected again.
			if (!activity.jobLoaded) {
				activity.loadCompanyJobs();
				activity.jobLoaded = true;
			}
			break;
		case 2:
			 if (!activity.companyLoaded) {
				 activity.loadJobsPage();
				 activity.companyLoaded = true;
			 }
			 break;
		}
		// Runs for every selection, including page 0, which loads nothing here.
		activity.updateTabStyles();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

}
