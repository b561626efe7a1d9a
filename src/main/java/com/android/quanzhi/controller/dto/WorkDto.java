/*
 * Describes one work-experience entry: company name, description, nature, size and industries, an
 * end year, an add time, a repeatId and a nested list of JobDto positions. All scalar values are
 * strings, and both lists are stored and returned by reference without copying. A WorkExpDto
 * collects these entries into a list.
 */
package com.android.quanzhi.controller.dto;

import java.util.List;

public class WorkDto extends BaseDto {
	
	private String addTime;
	private String companyInstruction;
	private String companyName;
	private String companyNature;
	private String companySize;
	private List<String> compayIndustries;
	/**
	 * Only an end year is kept, as a string; this class has no start-year field and does no date
	 * parsing.
	 */
	private String endYear;
	/**
	 * Holds a list of JobDto objects, so one company entry can list several positions; the list is
	 * neither copied nor null-checked.
	 */
	private List<JobDto> job;
	private String repeatId;
	
	public String getAddTime() {
		return addTime;
	}
	public String getCompanyInstruction() {
		return companyInstruction;
	}
	public String getCompanyName() {
		return companyName;
	}
	public String getCompanyNature() {
		return companyNature;
	}
	public String getCompanySize() {
		return companySize;
	}
	public List<String> getCompayIndustries() {
		return compayIndustries;
	}
	public String getEndYear() {
		return endYear;
	}
	public List<JobDto> getJob() {
		return job;
	}
	public String getRepeatId() {
		return repeatId;
	}
	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}
	public void setCompanyInstruction(String companyInstruction) {
		this.companyInstruction = companyInstruction;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public void setCompanyNature(String companyNature) {
		this.companyNature = companyNature;
	}
	public void setCompanySize(String companySize) {
		this.companySize = companySize;
	}
	public void setCompayIndustries(List<String> compayIndustries) {
		this.compayIndustries = compayIndustries;
	}
	public void setEndYear(String endYear) {
		this.endYear = endYear;
	}
	public void setJob(List<JobDto> job) {
		this.job = job;
	}
	public void setRepeatId(String repeatId) {
		this.repeatId = repeatId;
	}
	
}
