/*
 * Merges server counts into the fragment's search history. On a successful response, each returned
 * AddCountDto is matched against every SearchHistoryDto with an equal key and its count is copied
 * across. The whole list is then saved through SearchHistoryManager, while a failed response
 * leaves the history untouched.
 */
package com.android.quanzhi.view.activity.home;

import com.android.quanzhi.controller.dto.AddCountDto;
import com.android.quanzhi.controller.dto.SearchHistoryDto;
import com.android.quanzhi.controller.jobsearch.SearchHistoryManager;
import com.android.quanzhi.module.network.Response;
import com.android.quanzhi.module.api.TaskListenerAdapter;

import java.util.List;

class SearchHistoryCountCallback extends TaskListenerAdapter<Void, Response>{

	final FindJobFragment fragment;
	
	SearchHistoryCountCallback(FindJobFragment fragment){
		this.fragment = fragment;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void onPostExecute(Response response) {
		super.onPostExecute(response);
		if (response != null && response.isSuccess()) {
			List<AddCountDto> list = (List<AddCountDto>) response.getList();
			for (AddCountDto addCount : list) {
				// Each returned entry is compared with every history entry, so history entries
				// sharing a key all receive the same count.
				for (SearchHistoryDto search : fragment.searchHistory) {
					if (addCount.getKey().equals(search.getKey())) {
						search.setCount(addCount.getCount());
					}
				}
			}
			SearchHistoryManager.saveSearchHistories(fragment.searchHistory);
		}
	}

}
