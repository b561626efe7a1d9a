/*
 * Handles the confirm button of a clear-search-history dialog. It logs an analytics event through
 * MobclickAgent against the fragment's activity, then clears the stored history through
 * HistoryDao.
 */
package com.android.quanzhi.view.activity.home;

import android.content.DialogInterface;

import com.android.quanzhi.module.database.HistoryDao;
import com.android.quanzhi.module.track.SearchJobIds;
import com.umeng.analytics.MobclickAgent;

class ClearSearchHistoryDialogListener implements DialogInterface.OnClickListener {

	final FindJobFragment fragment;
	
	ClearSearchHistoryDialogListener(FindJobFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		MobclickAgent.onEvent(fragment.getActivity(), SearchJobIds.code10006);
		HistoryDao.clearSearchHistory();
	}
	
}
