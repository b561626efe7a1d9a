/*
 * Tracks search history and visit timing. getSearchHistories loads the history cache from
 * HistoryDao, and setCurrentCondition stores the active filters. removeCurrentHistory then either
 * refreshes the matching saved entry or records a new search. Matching compares serialized copies
 * with the fresh-time fields cleared, and the times are kept in preferences as millisecond
 * strings.
 */
package com.android.quanzhi.controller.jobsearch;

import android.text.TextUtils;
import android.util.Log;

import com.android.quanzhi.common.DtoSerializer;
import com.android.quanzhi.common.SerializeUtil;
import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.controller.dto.SearchConditionDto;
import com.android.quanzhi.controller.dto.SearchHistoryDto;
import com.android.quanzhi.module.application.MApplication;
import com.android.quanzhi.module.database.HistoryDao;
import com.android.quanzhi.module.storage.PreferenceStore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SearchHistoryManager {

	/**
	 * Only getSearchHistories fills this cache, and findHistoryKey matches against it, so history
	 * must be loaded before removeCurrentHistory runs.
	 */
	private static List<SearchHistoryDto> searchHistories = new ArrayList<SearchHistoryDto>();
	private static SearchConditionDto currentCondition;

	public static List<SearchHistoryDto> getSearchHistories() {
		SearchHistoryManager.searchHistories = HistoryDao.getSearchHistory();
		return searchHistories;
	}

	public static void setCurrentCondition(SearchConditionDto condition){
		SearchHistoryManager.currentCondition = condition;
	}
	
	public static void saveSearchHistories(List<SearchHistoryDto> searchHistories){
		HistoryDao.updateSearchCounts(searchHistories,MApplication.getInstance());
	}
	
	/**
	 * Needs setCurrentCondition to have been called first. A condition with no saved match updates
	 * the visit time and is saved as a new history entry.
	 */
	public static void removeCurrentHistory(){
		String historyKey = findHistoryKey();
		if(! TextUtils.isEmpty(historyKey)){
			HistoryDao.refreshSearchHistory(historyKey);
		}else{
			recordSearch();
		}
	}
	
	public static String findHistoryKey(){
		if(searchHistories == null || searchHistories.size() == 0){
			return "";
		}
		
		try {
			// Compare copies with the fresh time cleared so only the filters count
			SearchConditionDto tempDto = (SearchConditionDto) SerializeUtil.deepCopy(currentCondition);
			tempDto.setFreshTime(new ArrayList<String>());
			tempDto.setFreshTimeCode("");
			// Only the current copy gets the default salary display, so an empty display can still
			// equal stored entries that hold the default.
			if(TextUtils.isEmpty(tempDto.getSalarydisplay())){
				tempDto.setSalarydisplay(FilterConstants.DEFAULT_SALARY_DISPLAY);
			}
			String conStr = DtoSerializer.serialize(tempDto);
			for(SearchHistoryDto temp:searchHistories){
				SearchConditionDto tmp = (SearchConditionDto) SerializeUtil.deepCopy(temp.getCondition()); 
				tmp.setFreshTime(new ArrayList<String>());
				tmp.setFreshTimeCode("");
				Log.e("aa", "current:"+conStr);
				Log.e("aa", "temp:"+DtoSerializer.serialize(tmp));
				// The first entry whose serialized filters are equal wins. A copy or serialization
				// failure falls through to an empty key, which makes removeCurrentHistory save a
				// new entry.
				if(conStr.equals(DtoSerializer.serialize(tmp))){
					return temp.getKey();
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return "";
	}
	
	public static long getLastVisitTime(){
		String lastVisitTimeStr = PreferenceStore.getInstance().getString("last_visit_time");
		// Zero means no visit has been recorded yet, and getFreshTimeRange then returns no bounds
		// for the last-visit flag.
		return TextUtils.isEmpty(lastVisitTimeStr) ? 0: Long.valueOf(lastVisitTimeStr);
	}
	
	private static void recordSearch(){
		 updateVisitTime();
		 HistoryDao.saveSearchHistory(currentCondition);
	}
	
	private static long getLastSearchTime(){
		String lastSearchTimeStr = PreferenceStore.getInstance().getString("last_search_time");
		// On first use the current time is stored and returned, so the very first search never
		// counts as a new visit.
		if(TextUtils.isEmpty(lastSearchTimeStr)){
			long nowTime = Calendar.getInstance().getTimeInMillis();
			PreferenceStore.getInstance().putString("last_search_time", String.valueOf(nowTime));
			return nowTime;
		}else{
			return Long.valueOf(lastSearchTimeStr);
		}
	}
	
	// More than four hours since the last search counts as a new visit
	private static void updateVisitTime(){
		long nowTime = Calendar.getInstance().getTimeInMillis();
		long lastSearchTime = getLastSearchTime();
		// getLastSearchTime is read again here and returns the stored value. For example, a last
		// search at 09:00 with now at 14:00 is five hours apart, so 09:00 becomes the last visit
		// time.
		if(nowTime - getLastSearchTime() > 4 * 1000 * 3600){
			PreferenceStore.getInstance().putString("last_visit_time", String.valueOf(lastSearchTime));
		}
		PreferenceStore.getInstance().putString("last_search_time", String.valueOf(nowTime));
	}
}
