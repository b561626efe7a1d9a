/*
 * Holds one ResumeFielChildDto for each item of a work-experience entry: job title, company name
 * and industries, job function, nature, time, salary with its display entry, and description. All
 * nine are set and read through plain accessors with no checks, so any item never set is null.
 */
package com.android.quanzhi.controller.dto;

public class ResumeWorkExperienceChildField  extends BaseDto{
	private ResumeFielChildDto jobTitle;
	private ResumeFielChildDto companyName;
	/**
	 * The accessors for this field use the same spelling as the field, getCompayIndustries and
	 * setCompayIndustries.
	 */
	private ResumeFielChildDto compayIndustries;
	private ResumeFielChildDto jobProfessions;
	private ResumeFielChildDto jobNature;
	private ResumeFielChildDto jobTime;
	/**
	 * salaryIsDisplay and salary are two independent references, and setting one leaves the other
	 * untouched.
	 */
	private ResumeFielChildDto salaryIsDisplay;
	private ResumeFielChildDto salary;
	private ResumeFielChildDto jobDescription;
	/**
	 * Getters return the stored references without copying them.
	 */
	public ResumeFielChildDto getCompanyName() {
		return companyName;
	}
	public ResumeFielChildDto getCompayIndustries() {
		return compayIndustries;
	}
	public ResumeFielChildDto getJobDescription() {
		return jobDescription;
	}
	public ResumeFielChildDto getJobNature() {
		return jobNature;
	}
	public ResumeFielChildDto getJobProfessions() {
		return jobProfessions;
	}
	public ResumeFielChildDto getJobTime() {
		return jobTime;
	}
	public ResumeFielChildDto getJobTitle() {
		return jobTitle;
	}
	public ResumeFielChildDto getSalary() {
		return salary;
	}
	public ResumeFielChildDto getSalaryIsDisplay() {
		return salaryIsDisplay;
	}
	/**
	 * Setters accept null and overwrite any earlier value.
	 */
	public void setCompanyName(ResumeFielChildDto companyName) {
		this.companyName = companyName;
	}
	public void setCompayIndustries(ResumeFielChildDto compayIndustries) {
		this.compayIndustries = compayIndustries;
	}
	public void setJobDescription(ResumeFielChildDto jobDescription) {
		this.jobDescription = jobDescription;
	}
	public void setJobNature(ResumeFielChildDto jobNature) {
		this.jobNature = jobNature;
	}
	public void setJobProfessions(ResumeFielChildDto jobProfessions) {
		this.jobProfessions = jobProfessions;
	}
	public void setJobTime(ResumeFielChildDto jobTime) {
		this.jobTime = jobTime;
	}
	public void setJobTitle(ResumeFielChildDto jobTitle) {
		this.jobTitle = jobTitle;
	}
	public void setSalary(ResumeFielChildDto salary) {
		this.salary = salary;
	}
	public void setSalaryIsDisplay(ResumeFielChildDto salaryIsDisplay) {
		this.salaryIsDisplay = salaryIsDisplay;
	}
	
	
	
}
