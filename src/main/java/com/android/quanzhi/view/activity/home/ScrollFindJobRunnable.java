/*
 * When run, calls fullScroll(2) on the FindJobFragment's scrollView to scroll it fully.
 */
package com.android.quanzhi.view.activity.home;

class ScrollFindJobRunnable implements Runnable {

	final FindJobFragment fragment;
	
	ScrollFindJobRunnable(FindJobFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		fragment.scrollView.fullScroll(2);
	}
}
