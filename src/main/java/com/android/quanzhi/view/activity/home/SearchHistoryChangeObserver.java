/*
 * Content observer that reloads search histories from SearchHistoryManager into the fragment's
 * shared searchHistory field on each notification. A null or empty result hides the search layout.
 * Otherwise the adapter receives the list, the list view's height is reset through AppExitManager,
 * and the layout is shown.
 */
package com.android.quanzhi.view.activity.home;

import android.database.ContentObserver;
import android.os.Handler;
import android.view.View;

import com.android.quanzhi.controller.jobsearch.SearchHistoryManager;
import com.android.quanzhi.common.AppExitManager;

class SearchHistoryChangeObserver extends ContentObserver {

	final FindJobFragment fragment;
	
	public SearchHistoryChangeObserver(FindJobFragment fragment, Handler handler) {
		super(handler);
		this.fragment = fragment;
	}

	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		fragment.searchHistory = SearchHistoryManager.getSearchHistories();
		if (fragment.searchHistory == null || fragment.searchHistory.size() == 0) {
			fragment.searchLayout.setVisibility(View.GONE);
			return;
		}
		fragment.historyAdapter.setList(fragment.searchHistory);
		AppExitManager.setListViewHeight(fragment.historyList, 0);
		fragment.searchLayout.setVisibility(View.VISIBLE);
	}
}
