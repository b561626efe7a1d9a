/*
 * Content observer that reloads keyword history from HistoryDao into the fragment's shared
 * keywords field on each notification. It hides the list container when the result is null or
 * empty; otherwise it passes the list to the adapter and shows the container.
 */
package com.android.quanzhi.view.activity.home;

import android.database.ContentObserver;
import android.os.Handler;
import android.view.View;

import com.android.quanzhi.module.database.HistoryDao;

class KeywordChangeObserver extends ContentObserver {

	final FindJobFragment fragment;
	
	public KeywordChangeObserver(FindJobFragment fragment, Handler handler) {
		super(handler);
		this.fragment = fragment;
	}

	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		fragment.keywords = HistoryDao.getKeywordHistory();
		if ((fragment.keywords == null) || (fragment.keywords.size() == 0)) {
			fragment.listContainer.setVisibility(View.GONE);
			return;
		}
		// The adapter is updated only for a non-empty list, so stale rows stay behind the hidden
		// container when the history empties.
		fragment.keywordAdapter.setKeywords(fragment.keywords);
		fragment.listContainer.setVisibility(View.VISIBLE);
	}
}
