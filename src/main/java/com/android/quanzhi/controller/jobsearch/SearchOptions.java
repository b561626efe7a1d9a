/*
 * Supplies filter option lists and compares search conditions. The lists are read from raw
 * resources through DataRepository, and most are prefixed with an "unlimited" entry.
 * getFreshTimeRange turns a freshness flag into epoch-second bounds, using the last visit time
 * from SearchHistoryManager. isSameCondition checks the filter fields of two conditions one after
 * another.
 */
package com.android.quanzhi.controller.jobsearch;

import android.text.TextUtils;

import com.android.quanzhi.R;
import com.android.quanzhi.common.DataRepository;
import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.controller.dto.RegularDto;
import com.android.quanzhi.controller.dto.SearchConditionDto;
import com.android.quanzhi.module.application.MApplication;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SearchOptions {

	/**
	 * The type picks the resource: 0 is work experience, 1 degree, 2 salary, 3 company type, 4
	 * company size and 5 time. Any other value returns an empty list.
	 */
	public static List<RegularDto> getFilterOptions(int type) {
		RegularDto unlimitRegular = new RegularDto();
		unlimitRegular.setDataName(MApplication.getInstance().getString(R.string.unlimited));
		unlimitRegular.setDataValue(null);
		List<RegularDto> resultList = new ArrayList<RegularDto>();
		switch (type) {
		case 0:
			resultList.add(unlimitRegular);
			resultList.addAll(DataRepository.readRawList(RegularDto.class, R.raw.workexperience));
			break;
		case 1:
			resultList.add(unlimitRegular);
			resultList.addAll(DataRepository.readRawList(RegularDto.class, R.raw.degree));
			break;
		case 2:
			resultList.add(unlimitRegular);
			resultList.addAll(DataRepository.readRawList(RegularDto.class, R.raw.salary));
			break;
		case 3:
             // Company type and time replace resultList with the resource list as read, so neither
             // gets an "unlimited" entry.
             resultList = DataRepository.readRawList(RegularDto.class, R.raw.company_type);
			break;
		case 4:
			resultList.add(unlimitRegular);
			resultList.addAll(DataRepository.readRawList(RegularDto.class, R.raw.company_size));
			break;
		case 5:
            resultList = DataRepository.readRawList(RegularDto.class, R.raw.time);
			break;
		}
		return resultList;
	}
	
	/**
	 * All values are epoch seconds as strings. An empty flag gives [], and a last-visit flag with
	 * no recorded visit also gives []. A known range flag gives [start, now], and an unrecognized
	 * flag gives only [now].
	 */
	public static List<String> getFreshTimeRange(String flag){
		List<String> resultList;
		if(TextUtils.isEmpty(flag)){
			resultList = new ArrayList<String>();
			return resultList;
		}else{
			resultList = new ArrayList<String>();
		}
		if(flag.equals(FilterConstants.FRESH_TIME_LAST_VISIT)){
			long time = SearchHistoryManager.getLastVisitTime();
			if(time == 0){
				return resultList;
			}
			resultList.add(String.valueOf(SearchHistoryManager.getLastVisitTime()/1000));
		}else if(flag.equals(FilterConstants.FRESH_TIME_ONE_DAY)){
			Calendar calendar = Calendar.getInstance();
			// set() zeroes only the hour and minute, so the current seconds carry over into the
			// start. For ONE_DAY at 15:30:20 on the 10th, the start is 00:00:20 on the 9th.
			calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0);
			calendar.add(Calendar.DAY_OF_MONTH, -1);
			resultList.add(String.valueOf(calendar.getTimeInMillis()/1000));
		}else if(flag.equals(FilterConstants.FRESH_TIME_THREE_DAYS)){
			Calendar calendar = Calendar.getInstance();
			calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0);
			calendar.add(Calendar.DAY_OF_MONTH, -3);
			resultList.add(String.valueOf(calendar.getTimeInMillis()/1000));
		}else if(flag.equals(FilterConstants.FRESH_TIME_SEVEN_DAYS)){
			Calendar calendar = Calendar.getInstance();
			calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0);
			calendar.add(Calendar.DAY_OF_MONTH, -7);
			resultList.add(String.valueOf(calendar.getTimeInMillis()/1000));
		}else if(flag.equals(FilterConstants.FRESH_TIME_FIFTEEN_DAYS)){
			Calendar calendar = Calendar.getInstance();
			calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0);
			calendar.add(Calendar.DAY_OF_MONTH, -15);
			resultList.add(String.valueOf(calendar.getTimeInMillis()/1000));
		}else if(flag.equals(FilterConstants.FRESH_TIME_THIRTY_DAYS)){
			Calendar calendar = Calendar.getInstance();
			calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0);
			calendar.add(Calendar.DAY_OF_MONTH, -30);
			resultList.add(String.valueOf(calendar.getTimeInMillis()/1000));
		}else if(flag.equals(FilterConstants.FRESH_TIME_SIXTY_DAYS)){
			Calendar calendar = Calendar.getInstance();
			calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0);
			calendar.add(Calendar.DAY_OF_MONTH, -60);
			resultList.add(String.valueOf(calendar.getTimeInMillis()/1000));
		}
		
		// The current time is appended after any start bound and serves as the upper bound.
		resultList.add(String.valueOf(Calendar.getInstance().getTimeInMillis()/1000));
		return resultList;
	}
	
	/**
	 * Returns true only when these all agree: the work experience flag, the first degree, the
	 * salary flag and its display, the company nature list in order, and the company size. For the
	 * string flags, null and empty count as equal.
	 */
	public static boolean isSameCondition(SearchConditionDto searchCondition,
			SearchConditionDto lastSearchCondition) {
		String flag = searchCondition.getWorkExperenceFlag();
		String otherFlag = lastSearchCondition.getWorkExperenceFlag();
		// Each check has the form "not (exactly one side is empty, or both are set and differ)",
		// so two empty values pass.
		if (! ((TextUtils.isEmpty(flag) && !TextUtils.isEmpty(otherFlag)) || 
				(!TextUtils.isEmpty(flag) && TextUtils.isEmpty(otherFlag)) || 
				(!TextUtils.isEmpty(flag) && !TextUtils.isEmpty(otherFlag) && !flag.equals(otherFlag)))) {
			List<String >degree = searchCondition.getDegree();
			List<String >otherDegree = lastSearchCondition.getDegree();
			// Only the first degree entry is compared, so [A, B] and [A, C] count as the same.
			if (!((degree == null || degree.size() == 0) && otherDegree != null 
					&& otherDegree.size() != 0 ||
					(degree != null && degree.size() != 0) && (otherDegree == null || otherDegree.size() == 0) 
					|| degree != null && degree.size() != 0 && otherDegree != null 
					&& otherDegree.size() != 0 && 
					!degree.get(0).equals(otherDegree.get(0)))) {
				 flag = searchCondition.getSalaryFlag();
				 otherFlag = lastSearchCondition.getSalaryFlag();
				 String display = searchCondition.getSalarydisplay();
				 String otherDisplay = lastSearchCondition.getSalarydisplay();
				// The salary display is compared only when both salary flags are set, so with both
				// flags empty, differing displays still match.
				if (! ( !TextUtils.isEmpty(flag) && TextUtils.isEmpty(otherFlag) ||
					TextUtils.isEmpty(flag) && !TextUtils.isEmpty(otherFlag) || !TextUtils.isEmpty(flag) 
					&& !TextUtils.isEmpty(otherFlag) && !(flag.equals(otherFlag) && display.equals(otherDisplay)))) {
					List<String >companyNatures = searchCondition.getCompanyNature();
					List<String >otherCompanyNatures = lastSearchCondition.getCompanyNature();
				if (! ( (companyNatures == null || companyNatures.size() == 0) && otherCompanyNatures != null 
					&& otherCompanyNatures.size() != 0 ||
					(companyNatures != null && companyNatures.size() != 0)
					&& (otherCompanyNatures == null || otherCompanyNatures.size() == 0))) {
				    // Company natures must match in both size and order, so [A, B] against [B, A]
				    // fails.
				    if(companyNatures != null && companyNatures.size() != 0
				    		&& otherCompanyNatures != null && otherCompanyNatures.size() != 0){
						if (companyNatures.size() != otherCompanyNatures.size()) {
							return false;
						}
						for(int index = 0;index < companyNatures.size();index++){
							if(! companyNatures.get(index).equals(otherCompanyNatures.get(index))){
								return false;
							}
						}
					}
				}else{
					return false;
				}
					
					flag = searchCondition.getCompanySize();
					otherFlag = lastSearchCondition.getCompanySize();
			// Company size is the last check, and reaching true means every earlier field matched.
			if (!((TextUtils.isEmpty(flag) && !TextUtils.isEmpty(otherFlag)) || 
					(!TextUtils.isEmpty(flag) && TextUtils.isEmpty(otherFlag)) || 
					(!TextUtils.isEmpty(flag) && !TextUtils.isEmpty(otherFlag) && !flag.equals(otherFlag)))) {
				return true;
			}
				}
			}
		}
		return false;
	}
}
