/*
 * Turns raw job data into display text. Salary strings become localized range text, and each job's
 * fresh time and work places are rewritten in place into a readable date and district names.
 */
package com.android.quanzhi.controller.jobsearch;

import android.text.TextUtils;

import com.android.quanzhi.R;
import com.android.quanzhi.common.StringUtils;
import com.android.quanzhi.controller.constant.RegularManager;
import com.android.quanzhi.controller.dto.CompanyJobListDto;
import com.android.quanzhi.controller.dto.RegularDto;
import com.android.quanzhi.module.application.MApplication;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class JobFormatter {

	/**
	 * A single static instance is shared by every call, and SimpleDateFormat is not thread-safe.
	 */
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	public static String getSalaryText(String salaryString) {
		if (TextUtils.isEmpty(salaryString)) {
			return "";
		} else if (salaryString.equals("0") || salaryString.equals("0-0")) {
			return MApplication.getInstance().getString(R.string.job_detail_negotiable, salaryString);
		} else if (salaryString.contains("-")) {
			// The string is split at the first dash. "5000-8000" gives start 5000 and end 8000,
			// "5000-5000" shows one value, "5000-0" shows an open upper end, and "0-8000" shows an
			// upper limit only.
			String start = salaryString.substring(0, salaryString.indexOf("-"));
			String end = salaryString.substring(salaryString.indexOf("-") + 1);
			if (start.equals(end)) {
				return MApplication.getInstance().getString(R.string.salary_text, start);
			} else if (end.equals("0")) {
				return MApplication.getInstance().getString(R.string.salary_text_up_text, start);
			} else if (start.equals("0")) {
				return MApplication.getInstance().getString(R.string.salary_text_down_text, end);
			}
			// Two distinct nonzero ends keep the whole range string, for example "5000-8000".
			return MApplication.getInstance().getString(R.string.salary_text, salaryString);
		} else {
			return MApplication.getInstance().getString(R.string.salary_text, salaryString);
		}

	}

	public static List<CompanyJobListDto> formatJobList(List<CompanyJobListDto> jobList) {
		for (CompanyJobListDto jobDto : jobList) {
			Calendar calendar = Calendar.getInstance();
			// freshTime holds epoch seconds as a string. It is scaled to milliseconds here, and a
			// non-numeric value throws NumberFormatException.
			calendar.setTimeInMillis(Long.valueOf(jobDto.getFreshTime()) * 1000);
			jobDto.setFreshTimeStr(dateFormat.format(calendar.getTime()));
			String wps = "";
			for (String wp : jobDto.getWorkPlace()) {
				String regularChain = "";
				// The district chain names for one place are joined with no separator. Places are
				// joined by commas and the trailing comma is trimmed, so two places give "AB,CD".
				for (RegularDto regularDto : RegularManager.getDistrictChain(wp)) {
					regularChain += regularDto.getDataName();
				}
				wps += regularChain + ",";
			}
			jobDto.setWorkPlaceStr(StringUtils.trimTrailingComma(wps));
		}
		return jobList;
	}
	
}
