/*
 * Holds a job seeker's intention data as a plain bean: current industries, professions, job title
 * and salary, plus target cities, industries, professions, job types, salary, keywords and start
 * time. Each value is a String or a List<String>. Setters store the given reference and getters
 * return it unchanged. No field is validated, defaulted or copied, so each stays null until its
 * setter runs.
 */
package com.android.quanzhi.controller.dto;

import java.util.List;

public class TargetJob extends BaseDto {
	/**
	 * Plain string with no format enforced here. WorkExpDto carries a field of the same name, so
	 * each section holds its own completion marker.
	 */
	private String completeStatus;
	/**
	 * @category 求职意向的现从事行业集合字符串
	 */
	private List<String> currentIndustries;
	/**
	 * @category 求职意向的当前职务字符串
	 */
	private String currentJobTitle;
	/**
	 * @category 求职意向的当前从事职位集合字符串
	 */
	private List<String> currentProfessions;
	/**
	 * @category 求职意向的现工资字符串
	 */
	private String currentSalary;
	/**
	 * Kept as a String rather than a boolean, so whatever yes/no token the sender uses passes
	 * through unchanged; nothing here interprets it.
	 */
	private String currentSalaryIsDisplay;
	/**
	 * Read alongside currentSalary, but nothing here checks that the two are set together or
	 * agree.
	 */
	private String currentSalaryType;
	/**
	 * @category 求职意向的关键字字符串
	 */
	private String keyWords;
	/**
	 * @category 求职意向的到岗时间字符串
	 */
	private String onBoardTime;
	/**
	 * @category 求职意向的在目标工作城市集合字符串
	 */
	private List<String> targetJobCity;
	/**
	 * @category 求职意向的目标行业集合字符串
	 */
	private List<String> targetJobIndustries;
	/**
	 * @category 求职意向的目标职位集合字符串
	 */
	private List<String> targetJobProfessions;
	/**
	 * @category 求职意向的意向职位类型集合字符串
	 */
	private List<String> targetJobType;
	/**
	 * @category 求职意向的可接受薪资范围字符串
	 */
	private String targetSalary;
	/**
	 * @category 求职意向的期望薪资是否可以协商字符串
	 */
	private String targetSalaryNegotiable;
	/**
	 * Counterpart of currentSalaryType for targetSalary, and likewise an uninterpreted string with
	 * no check against targetSalary.
	 */
	private String targetSalaryType;
	public String getCompleteStatus() {
		return completeStatus;
	}
	/**
	 * Returns the stored list itself, not a copy, so edits a caller makes to it change this
	 * object's state too; the same holds for every list getter here.
	 */
	public List<String> getCurrentIndustries() {
		return currentIndustries;
	}
	public String getCurrentJobTitle() {
		return currentJobTitle;
	}
	public List<String> getCurrentProfessions() {
		return currentProfessions;
	}
	public String getCurrentSalary() {
		return currentSalary;
	}
	public String getCurrentSalaryIsDisplay() {
		return currentSalaryIsDisplay;
	}
	public String getCurrentSalaryType() {
		return currentSalaryType;
	}
	public String getKeyWords() {
		return keyWords;
	}
	public String getOnBoardTime() {
		return onBoardTime;
	}
	public List<String> getTargetJobCity() {
		return targetJobCity;
	}
	public List<String> getTargetJobIndustries() {
		return targetJobIndustries;
	}
	public List<String> getTargetJobProfessions() {
		return targetJobProfessions;
	}
	public List<String> getTargetJobType() {
		return targetJobType;
	}
	public String getTargetSalary() {
		return targetSalary;
	}
	public String getTargetSalaryNegotiable() {
		return targetSalaryNegotiable;
	}
	public String getTargetSalaryType() {
		return targetSalaryType;
	}
	public void setCompleteStatus(String completeStatus) {
		this.completeStatus = completeStatus;
	}
	/**
	 * Stores the caller's list reference, so later edits to the passed list show through here;
	 * passing null leaves the field null. Every list setter behaves the same way.
	 */
	public void setCurrentIndustries(List<String> currentIndustries) {
		this.currentIndustries = currentIndustries;
	}
	public void setCurrentJobTitle(String currentJobTitle) {
		this.currentJobTitle = currentJobTitle;
	}
	public void setCurrentProfessions(List<String> currentProfessions) {
		this.currentProfessions = currentProfessions;
	}
	public void setCurrentSalary(String currentSalary) {
		this.currentSalary = currentSalary;
	}
	public void setCurrentSalaryIsDisplay(String currentSalaryIsDisplay) {
		this.currentSalaryIsDisplay = currentSalaryIsDisplay;
	}
	public void setCurrentSalaryType(String currentSalaryType) {
		this.currentSalaryType = currentSalaryType;
	}
	public void setKeyWords(String keyWords) {
		this.keyWords = keyWords;
	}
	public void setOnBoardTime(String onBoardTime) {
		this.onBoardTime = onBoardTime;
	}
	public void setTargetJobCity(List<String> targetJobCity) {
		this.targetJobCity = targetJobCity;
	}
	public void setTargetJobIndustries(List<String> targetJobIndustries) {
		this.targetJobIndustries = targetJobIndustries;
	}
	public void setTargetJobProfessions(List<String> targetJobProfessions) {
		this.targetJobProfessions = targetJobProfessions;
	}
	public void setTargetJobType(List<String> targetJobType) {
		this.targetJobType = targetJobType;
	}
	public void setTargetSalary(String targetSalary) {
		this.targetSalary = targetSalary;
	}
	public void setTargetSalaryNegotiable(String targetSalaryNegotiable) {
		this.targetSalaryNegotiable = targetSalaryNegotiable;
	}
	public void setTargetSalaryType(String targetSalaryType) {
		this.targetSalaryType = targetSalaryType;
	}
	
}
