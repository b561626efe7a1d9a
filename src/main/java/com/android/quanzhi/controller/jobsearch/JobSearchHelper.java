/*
 * Static helper for job search screens that keeps one shared job list and a set of seen keywords,
 * turns a saved search into a "+"-joined summary line, and fills display fields on job records.
 * Filter codes in both the summary and the job records are turned into names through
 * RegularManager lookups using FilterConstants.lookupOption. Job records are changed in place, so
 * callers see the new fields on the same objects.
 */
package com.android.quanzhi.controller.jobsearch;

import android.text.TextUtils;

import com.android.quanzhi.R;
import com.android.quanzhi.common.StringUtils;
import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.controller.constant.RegularManager;
import com.android.quanzhi.controller.dto.JobModelsDto;
import com.android.quanzhi.controller.dto.RegularDto;
import com.android.quanzhi.controller.dto.SearchConditionDto;
import com.android.quanzhi.module.application.MApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 搜索帮助类
 * 
 */
public class JobSearchHelper {
	/**
	 * One list shared by every caller; getJobList hands out this same instance, and setJobList
	 * refills it in place rather than replacing it.
	 */
	private static List<JobModelsDto> jobList = new ArrayList<JobModelsDto>();
	/**
	 * Used as a set: only the keys matter and every value stored is an empty string.
	 */
	private static Map<String, String> keywords = new HashMap<String, String>();
	private static SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd");

	/**
	 * Clears first, so the list afterwards holds exactly the elements of data; a null data makes
	 * addAll throw after the old contents are already gone.
	 */
	public static void setJobList(List<JobModelsDto> data) {
		jobList.clear();
		jobList.addAll(data);
	}

	/**
	 * Appends parts in a fixed order (keyword, title, company, then each filter code turned into a
	 * name), each but the keyword prefixed with "+"; a null savedSearch throws.
	 */
	public static String buildSearchString(SearchConditionDto savedSearch) {
		StringBuffer searchDisplayStr = new StringBuffer();
		if (!TextUtils.isEmpty(savedSearch.getKeyword())) {
			searchDisplayStr.append(savedSearch.getKeyword());
		}
		if (!TextUtils.isEmpty(savedSearch.getJobTitle())) {
			searchDisplayStr.append("+" + savedSearch.getJobTitle());
		}
		if (!TextUtils.isEmpty(savedSearch.getComName())) {
			searchDisplayStr.append("+" + savedSearch.getComName());
		}
		List<String> area = savedSearch.getWorkPlace();
		if (area != null && area.size() != 0) {
			Iterator<String> it = area.iterator();
			while (it.hasNext()) {
				searchDisplayStr.append("+"
						+ RegularManager.getDistrictName(it.next(),
								FilterConstants.lookupOption));
			}
		}
		List<String> industry = savedSearch.getCompanyIndustry();
		if (industry != null && industry.size() != 0) {
			Iterator<String> it = industry.iterator();
			while (it.hasNext()) {
				searchDisplayStr.append("+"
						+ RegularManager.getIndustryName(it.next(),
								FilterConstants.lookupOption));
			}
		}
		List<String> position = savedSearch.getJobCategory();
		if (position != null && position.size() != 0) {
			Iterator<String> it = position.iterator();
			while (it.hasNext()) {
				searchDisplayStr.append("+"
						+ RegularManager.getProfessionName(it.next(),
								FilterConstants.lookupOption));
			}
		}
		List<String> type = savedSearch.getCompanyNature();
		if (type != null && type.size() != 0) {
			Iterator<String> it = type.iterator();
			while (it.hasNext()) {
				searchDisplayStr.append("+"
						+ RegularManager.getCompanyTypeName(it.next(),
								FilterConstants.lookupOption));
			}
		}
		if (!TextUtils.isEmpty(savedSearch.getCompanySize())) {
			searchDisplayStr.append("+"
					+ RegularManager.getCompanySizeName(
							savedSearch.getCompanySize(),
							FilterConstants.lookupOption));
		}
		if (!TextUtils.isEmpty(savedSearch.getWorkExperenceFlag())) {
			searchDisplayStr.append("+"
					+ RegularManager.getWorkExperienceName(
							savedSearch.getWorkExperenceFlag(),
							FilterConstants.lookupOption));
		}
		if (savedSearch.getDegree() != null
				&& savedSearch.getDegree().size() != 0) {
			Iterator<String> it = savedSearch.getDegree().iterator();
			while (it.hasNext()) {
				searchDisplayStr.append("+"
						+ RegularManager.getDegreeName(it.next(),
								FilterConstants.lookupOption));
			}
		}
		if (!TextUtils.isEmpty(savedSearch.getSalaryFlag())) {
			searchDisplayStr.append("+"
					+ RegularManager.getSalaryName(
							savedSearch.getSalaryFlag(),
							FilterConstants.lookupOption));
		}
		if (!TextUtils.isEmpty(savedSearch.getFreshTimeCode())) {
			searchDisplayStr.append("+"
					+ RegularManager.getFreshTimeName(
							savedSearch.getFreshTimeCode(),
							FilterConstants.lookupOption));
		}

		// A leading "+" only appears when the keyword was empty, e.g. title "Java" plus one
		// district gives "+Java+district", returned as "Java+district"; only that one character is
		// removed.
		if (searchDisplayStr.length() > 0
				&& String.valueOf(searchDisplayStr.charAt(0)).equals("+")) {
			return searchDisplayStr.substring(1);
		}

		return searchDisplayStr.toString();
	}
	
	public static List<JobModelsDto> getJobList() {
		return jobList;
	}

	/**
	 * Adding the same keyword twice leaves a single entry.
	 */
	public static void addKeyword(String keyword) {
		keywords.put(keyword, "");
	}

	public static boolean hasKeyword(String keyword) {
		if (keywords != null) {
			return keywords.containsKey(keyword);
		} else
			return false;
	}

	/**
	 * Sets work place, company info and job info on each job and returns the same list; every
	 * job's getWorkPlace and getDegree must be non-null or the loops throw.
	 */
	public static List<JobModelsDto> fillJobInfo(List<JobModelsDto> list) {
		for (JobModelsDto job : list) {
			String workPlaceStr = "";
			StringBuffer jobInfoBuilderStr = new StringBuffer();
			for (String s : job.getWorkPlace()) {
				String single = "";
				// Names along a district chain are joined with no separator, while separate work
				// places are joined with commas before the trailing one is trimmed.
				List<RegularDto> list1 = RegularManager.getDistrictChain(s);
				for (RegularDto r : list1) {
					single += r.getDataName();
				}
				workPlaceStr += single + ",";
			}
			job.setWorkPlaceName(StringUtils.trimTrailingComma(workPlaceStr));

			String companyNatureStr = RegularManager.getCompanyTypeName(
					job.getCompanyNature(), FilterConstants.lookupOption);
			String companySizeStr = RegularManager.getCompanySizeName(
					job.getCompanySize(), FilterConstants.lookupOption);

			// When both names are empty, companyInfo is left as it was, not cleared.
			if (!TextUtils.isEmpty(companyNatureStr)
					&& !TextUtils.isEmpty(companySizeStr)) {
				job.setCompanyInfo(companyNatureStr + " | " + companySizeStr);
			} else if (!TextUtils.isEmpty(companyNatureStr)) {
				job.setCompanyInfo(companyNatureStr);
			} else if (!TextUtils.isEmpty(companySizeStr)) {
				job.setCompanyInfo(companySizeStr);
			}

			String workExpStr = getWorkExperienceText(job.getWorkExperence());
			String degreeStr = "";
			for (String d : job.getDegree()) {
				degreeStr += RegularManager.getDegreeName(d,
						FilterConstants.lookupOption) + ",";
			}
			// Drops the comma left after the last degree name, e.g. "A,B," becomes "A,B".
			if (!TextUtils.isEmpty(degreeStr) && degreeStr.endsWith(",")) {
				degreeStr = degreeStr.substring(0, degreeStr.length() - 1);
			}
			if (!TextUtils.isEmpty(workExpStr)) {
				jobInfoBuilderStr.append(workExpStr);
			}
			if (!TextUtils.isEmpty(degreeStr)) {
				jobInfoBuilderStr.append(" | " + degreeStr);
			}
			// The salary part is added only when the formatted salary is non-empty; a negotiable
			// display flag then swaps the amount for the localized negotiable text.
			if (!TextUtils.isEmpty(JobFormatter.getSalaryText(job.getSalary()))) {
				if (!TextUtils.isEmpty(job.getSalaryDisplay())
						&& job.getSalaryDisplay().equals(
								FilterConstants.salaryNegotiable)) {
					jobInfoBuilderStr.append(" | "
							+ MApplication.getInstance()
									.getString(R.string.job_detail_negotiable));
				} else {
					jobInfoBuilderStr.append(" | "
							+ JobFormatter.getSalaryText(job.getSalary()));
				}
			}
			String jobInfoStr = jobInfoBuilderStr.toString();
			// Every part after the experience starts with " | ", so an empty experience leaves a
			// leading separator: " | X | S" becomes "X | S".
			if (!TextUtils.isEmpty(jobInfoStr) && jobInfoStr.startsWith(" | ")) {
				jobInfoStr = jobInfoStr.substring(3);
			}
			job.setJobInfo(jobInfoStr);
		}
		return list;
	}

	/**
	 * Expects "n" or "min-max", split at the first dash; "0" and "0-0" give an empty string and
	 * null throws. Traces: "3-3" gives work_experience_text with "3", "3-0" the up text with "3",
	 * "0-5" the down text with "5", "1-3" and "5" the plain text with the whole value.
	 */
	public static String getWorkExperienceText(String workExperienceValue) {
		if (workExperienceValue.equals("0")
				|| workExperienceValue.equals("0-0")) {
			return "";
		} else if (workExperienceValue.contains("-")) {
			String s1 = workExperienceValue.substring(0,
					workExperienceValue.indexOf("-"));
			String s2 = workExperienceValue.substring(workExperienceValue
					.indexOf("-") + 1);

			if (s1.equals(s2)) {
				return MApplication.getInstance().getString(R.string.work_experience_text,
						s1);
			} else {
				if (s2.equals("0")) {
					return MApplication.getInstance().getString(
							R.string.work_experience_up_text, s1);
				} else if (s1.equals("0")) {
					return MApplication.getInstance().getString(
							R.string.work_experience_down_text, s2);
				} else {
					return MApplication
							.getInstance()
							.getString(R.string.work_experience_text,
									workExperienceValue);
				}
			}

		} else {
			return MApplication.getInstance().getString(R.string.work_experience_text,
					workExperienceValue);
		}
	}
}
