/*
 * Holds a set of job-search filters. Some filters take several values and are lists: work place,
 * job category, degree, fresh time, company nature and company industry. The others are single
 * strings: keyword, company size, company name, job title, and the salary and experience flags.
 * Every value is stored and returned as given, so an unset filter is null rather than empty, and
 * callers must handle both null and an empty list. freshTime and freshTimeCode are separate
 * fields, and nothing here derives one from the other.
 */
package com.android.quanzhi.controller.dto;

import java.util.List;

/**
 * Extends BaseDto with fourteen filter fields, six of which are List<String>.
 */
public class SearchConditionDto extends BaseDto{
	private List<String> workPlace;
	private List<String> jobCategory;
	private List<String> degree;
	private String workExperenceFlag;
	private String salaryFlag;
	/**
	 * The lowercase d in salarydisplay carries into its accessors, getSalarydisplay and
	 * setSalarydisplay.
	 */
	private String salarydisplay;
	private List<String> freshTime;
	private String freshTimeCode;
	private String keyword;
	private String companySize;
	private String comName;
	private String jobTitle;
	private List<String> companyNature;
	private List<String> companyIndustry;
	public String getComName() {
		return comName;
	}
	/**
	 * List getters return the stored list itself, so adding to the returned list changes this
	 * condition.
	 */
	public List<String> getCompanyIndustry() {
		return companyIndustry;
	}
	public List<String> getCompanyNature() {
		return companyNature;
	}
	public String getCompanySize() {
		return companySize;
	}
	public List<String> getDegree() {
		return degree;
	}
	public List<String> getFreshTime() {
		return freshTime;
	}
	public String getFreshTimeCode(){
		return freshTimeCode;
	}
	public List<String> getJobCategory() {
		return jobCategory;
	}
	public String getJobTitle() {
		return jobTitle;
	}
	public String getKeyword() {
		return keyword;
	}
	public String getSalaryFlag() {
		return salaryFlag;
	}
	public String getSalarydisplay() {
		return salarydisplay;
	}
	public String getWorkExperenceFlag() {
		return workExperenceFlag;
	}
	public List<String> getWorkPlace() {
		return workPlace;
	}
	public void setComName(String comName) {
		this.comName = comName;
	}
	/**
	 * List setters keep the caller's list reference, so later changes the caller makes to that
	 * list show up here.
	 */
	public void setCompanyIndustry(List<String> companyIndustry) {
		this.companyIndustry = companyIndustry;
	}
	public void setCompanyNature(List<String> companyNature) {
		this.companyNature = companyNature;
	}
	public void setCompanySize(String companySize) {
		this.companySize = companySize;
	}
	public void setDegree(List<String> degree) {
		this.degree = degree;
	}
	public void setFreshTime(List<String> freshTime) {
		this.freshTime = freshTime;
	}
	public void setFreshTimeCode(String freshTimeCode){
		this.freshTimeCode = freshTimeCode;
	}
	public void setJobCategory(List<String> jobCategory) {
		this.jobCategory = jobCategory;
	}
	public void setJobTitle(String jobTitle) {
		this.jobTitle = jobTitle;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	public void setSalaryFlag(String salaryFlag) {
		this.salaryFlag = salaryFlag;
	}
	public void setSalarydisplay(String salarydisplay) {
		this.salarydisplay = salarydisplay;
	}
	public void setWorkExperenceFlag(String workExperenceFlag) {
		this.workExperenceFlag = workExperenceFlag;
	}
	public void setWorkPlace(List<String> workPlace) {
		this.workPlace = workPlace;
	}
	
}
