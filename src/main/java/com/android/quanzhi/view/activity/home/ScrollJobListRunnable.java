/*
 * Does the same as ScrollFindJobRunnable: when run, calls fullScroll(2) on the fragment's
 * scrollView.
 */
package com.android.quanzhi.view.activity.home;

class ScrollJobListRunnable implements Runnable {

	final FindJobFragment fragment;
	
	ScrollJobListRunnable(FindJobFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		fragment.scrollView.fullScroll(2);
	}
	
}
