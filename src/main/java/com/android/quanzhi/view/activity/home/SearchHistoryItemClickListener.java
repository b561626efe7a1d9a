/*
 * Reruns a saved job search when a history row is tapped. It logs an analytics event and makes the
 * saved condition current. It then resets that condition's freshness to the last-visit setting and
 * opens JobListActivity2 with the condition in the "condition" extra.
 */
package com.android.quanzhi.view.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.controller.dto.SearchConditionDto;
import com.android.quanzhi.controller.jobsearch.SearchHistoryManager;
import com.android.quanzhi.controller.jobsearch.SearchOptions;
import com.android.quanzhi.module.track.SearchJobIds;
import com.android.quanzhi.view.activity.search.JobListActivity2;
import com.umeng.analytics.MobclickAgent;

class SearchHistoryItemClickListener implements AdapterView.OnItemClickListener {

	final FindJobFragment fragment;
	
	SearchHistoryItemClickListener(FindJobFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapter, View arg1, int position,
			long arg3) {
		MobclickAgent.onEvent(fragment.getActivity(), SearchJobIds.code10005);
		// position indexes fragment.searchHistory directly, so that list must be in the same order
		// as the rows the adapter shows.
		SearchHistoryManager.setCurrentCondition(fragment.searchHistory.get(position)
				.getCondition());
		Intent intent = new Intent(fragment.getActivity(), JobListActivity2.class);
		SearchConditionDto condition = fragment.searchHistory.get(position).getCondition();
		// Whatever freshness the saved search had is replaced. The code and the range that
		// SearchOptions derives from it are written together so the two stay consistent.
		condition.setFreshTimeCode(FilterConstants.FRESH_TIME_LAST_VISIT);
		condition.setFreshTime(SearchOptions.getFreshTimeRange(FilterConstants.FRESH_TIME_LAST_VISIT));
		intent.putExtra("condition", condition);
		fragment.startActivity(intent);
	}
	
}
