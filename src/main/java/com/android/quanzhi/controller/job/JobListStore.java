/*
 * Fills in each job's apply date and its comma-separated work place names, changing the jobs in
 * place. A shared static job list is kept as well, which setJobs refills.
 */
package com.android.quanzhi.controller.job;

import android.text.TextUtils;

import com.android.quanzhi.common.StringUtils;
import com.android.quanzhi.controller.dto.JobModelsDto;
import com.android.quanzhi.controller.dto.RegularDto;
import com.android.quanzhi.controller.constant.RegularManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class JobListStore {
	
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	
	private static List<JobModelsDto> jobs = new ArrayList<JobModelsDto>();

	public static List<JobModelsDto> getJobs() {
		return jobs;
	}

	public static void setJobs(List<JobModelsDto> jobs) {
		JobListStore.jobs.clear();
		JobListStore.jobs.addAll(jobs);
	}
	
	public static List<JobModelsDto> formatJobs(List<JobModelsDto> jobs){
		//add job info
		for (JobModelsDto job : jobs){
			Calendar calendar = Calendar.getInstance();
			if (!TextUtils.isEmpty(job.getApplyJobAddTime())){
				// The add time is in seconds, hence times 1000; when it is empty the calendar
				// keeps the current time, so today's date is shown.
				calendar.setTimeInMillis(Long.valueOf(job.getApplyJobAddTime()) * 1000);
			}
			job.setApplyDate(dateFormat.format(calendar.getTime()));
	
			//format work place
			String workPlace = "";
			for (String code : job.getWorkPlace()){
				String s = "";
				List<RegularDto> list = RegularManager.getDistrictChain(code);
				// The district chain names for one code are joined with no separator, and the
				// results for different codes are then separated by commas.
				for (RegularDto dto : list){
					s += dto.getDataName();
				}
				workPlace += s + ",";
			}
			job.setWorkPlaceName(StringUtils.trimTrailingComma(workPlace));
		}
		return jobs;
	}
}
