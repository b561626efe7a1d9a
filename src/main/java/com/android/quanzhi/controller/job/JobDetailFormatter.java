/*
 * Builds display text for job details by filling fields on each job in place: a work place line, a
 * company line and one line joining experience, degree and salary, using Chinese-language code
 * lookups. A shared static job list is also kept, which setJobs refills and getJobs returns as the
 * same instance.
 */
package com.android.quanzhi.controller.job;

import android.text.TextUtils;

import com.android.quanzhi.R;
import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.controller.constant.RegularManager;
import com.android.quanzhi.controller.dto.JobModelsDto;
import com.android.quanzhi.controller.jobsearch.JobFormatter;
import com.android.quanzhi.controller.jobsearch.JobSearchHelper;
import com.android.quanzhi.module.application.MApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class JobDetailFormatter {
	
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	
	private static List<JobModelsDto> jobs = new ArrayList<JobModelsDto>();
	
	public static int requestCode = 12345;

	public static List<JobModelsDto> getJobs() {
		return jobs;
	}

	public static void setJobs(List<JobModelsDto> jobs) {
		// Clearing and refilling keeps the list instance, so any caller still holding the result
		// of getJobs sees the new contents.
		JobDetailFormatter.jobs.clear();
		JobDetailFormatter.jobs.addAll(jobs);
	}
	
	@SuppressWarnings("deprecation")
	public static List<JobModelsDto> formatJobDetails(List<JobModelsDto> jobs){
		
		for (JobModelsDto job : jobs){
			//format work place
			String workPlaceName = "";
			for (String code : job.getWorkPlace()){
				String s = RegularManager.getDistrictName(code, FilterConstants.LANGUAGE_CHINESE);
				// Each name is followed by a space, so the result keeps a trailing one; two codes
				// resolving to A and B give "A B ".
				workPlaceName += s + " ";
			}
			job.setWorkPlaceName(workPlaceName);
			
			//format company nature and size
			String companyNature = RegularManager.getCompanyTypeName(job.getCompanyNature(), FilterConstants.LANGUAGE_CHINESE);
			String companySize = RegularManager.getCompanySizeName(job.getCompanySize(), FilterConstants.LANGUAGE_CHINESE);
			// When both lookups come back empty, companyInfo is not set and keeps whatever it held
			// before.
			if (!(TextUtils.isEmpty(companyNature)) && !(TextUtils.isEmpty(companySize))){
				job.setCompanyInfo(companyNature + " | " + companySize);
			}else if(!(TextUtils.isEmpty(companyNature))){
				job.setCompanyInfo(companyNature);
				
			}else if (!(TextUtils.isEmpty(companySize))){
				job.setCompanyInfo(companySize);
				
			}
			
			//format all job information
			String jobInfo = "";
			String workExperience = JobSearchHelper.getWorkExperienceText(job.getWorkExperence());
			String degree = "";
			for (String code : job.getDegree()){
				String s = RegularManager.getDegreeName(code, FilterConstants.LANGUAGE_CHINESE);
				degree += s + ",";
			}
			// Drops the final comma left by the loop, so names X and Y give "X,Y" rather than
			// "X,Y,".
			if (!(TextUtils.isEmpty(degree)) && degree.endsWith(",")){
				degree = degree.substring(0, degree.length()-1);
			}
			
			if (!(TextUtils.isEmpty(workExperience))){
				jobInfo = workExperience;
			}
			
			if (!(TextUtils.isEmpty(degree))){
				jobInfo += " | " + degree;
			}
			
			// The salary part is added only when the salary text is non-empty, and the negotiable
			// label replaces that amount when the display flag matches.
			if (!(TextUtils.isEmpty(JobFormatter.getSalaryText(job.getSalary())))){
				if (!(TextUtils.isEmpty(job.getSalaryDisplay()))&&(job.getSalaryDisplay().equals(FilterConstants.salaryNegotiable))){
					jobInfo += " | " + MApplication.getInstance().getString(R.string.job_detail_negotiable);
				}else{
					jobInfo += " | " + JobFormatter.getSalaryText(job.getSalary());
				}
			}
			// With no experience text, jobInfo starts with the separator; removing three
			// characters turns " | D | S" into "D | S".
			if(!(TextUtils.isEmpty(jobInfo)) && jobInfo.startsWith(" | ")){
				jobInfo = jobInfo.substring(3);
			}
			job.setJobInfo(jobInfo);
			
		}
		// The returned list is the same one that was passed in, with its jobs modified.
		return jobs;
	}
}
