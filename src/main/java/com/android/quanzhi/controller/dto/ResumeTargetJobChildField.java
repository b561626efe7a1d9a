/*
 * Holds one ResumeFielChildDto for each item of a resume's target-job section: wanted industries,
 * functions, job type, city, keywords, start time and salary, and the current industry, function,
 * title and salary. The getters and setters only pass references, so every entry is null until it
 * is set. Paired entries, such as currentSalaryIsDisplay with currentSalary and
 * targetSalaryNegotiable with targetSalary, are stored independently. Nothing here keeps a pair
 * consistent, so a caller that changes one entry of a pair must decide what to do with the other.
 */
package com.android.quanzhi.controller.dto;

/**
 * Extends BaseDto with thirteen child entries, none of them final.
 */
public class ResumeTargetJobChildField extends BaseDto {
	private ResumeFielChildDto targetJobIndustries;// 目标行业
	private ResumeFielChildDto targetJobProfessions;// 目标职能
	private ResumeFielChildDto targetJobType;// 目标工作性质
	private ResumeFielChildDto targetJobCity;// 期望工作城市
	private ResumeFielChildDto keyWords;// 关键词
	private ResumeFielChildDto onBoardTime;// 到岗时间
	private ResumeFielChildDto currentIndustries;// 目前行业
	private ResumeFielChildDto currentProfessions;// 目前职能
	private ResumeFielChildDto currentJobTitle;// 目前职位
	/**
	 * This display entry and the currentSalary entry below are two separate references, and
	 * reading one never reaches the other.
	 */
	private ResumeFielChildDto currentSalaryIsDisplay;// 目前月薪是否显示
	private ResumeFielChildDto currentSalary;// 目前月薪
	/**
	 * Likewise, the negotiable entry sits beside targetSalary rather than inside it, so each one
	 * must be set on its own.
	 */
	private ResumeFielChildDto targetSalaryNegotiable;// 期望月薪（面议）
	private ResumeFielChildDto targetSalary;// 期望月薪
	/**
	 * Getters hand back the stored reference without copying it, so edits to the returned object
	 * affect this instance.
	 */
	public ResumeFielChildDto getCurrentIndustries() {
		return currentIndustries;
	}
	public ResumeFielChildDto getCurrentJobTitle() {
		return currentJobTitle;
	}
	public ResumeFielChildDto getCurrentProfessions() {
		return currentProfessions;
	}
	public ResumeFielChildDto getCurrentSalary() {
		return currentSalary;
	}
	public ResumeFielChildDto getCurrentSalaryIsDisplay() {
		return currentSalaryIsDisplay;
	}
	public ResumeFielChildDto getKeyWords() {
		return keyWords;
	}
	public ResumeFielChildDto getOnBoardTime() {
		return onBoardTime;
	}
	public ResumeFielChildDto getTargetJobCity() {
		return targetJobCity;
	}
	public ResumeFielChildDto getTargetJobIndustries() {
		return targetJobIndustries;
	}
	public ResumeFielChildDto getTargetJobProfessions() {
		return targetJobProfessions;
	}
	public ResumeFielChildDto getTargetJobType() {
		return targetJobType;
	}
	public ResumeFielChildDto getTargetSalary() {
		return targetSalary;
	}
	public ResumeFielChildDto getTargetSalaryNegotiable() {
		return targetSalaryNegotiable;
	}
	public void setCurrentIndustries(ResumeFielChildDto currentIndustries) {
		this.currentIndustries = currentIndustries;
	}
	public void setCurrentJobTitle(ResumeFielChildDto currentJobTitle) {
		this.currentJobTitle = currentJobTitle;
	}
	public void setCurrentProfessions(ResumeFielChildDto currentProfessions) {
		this.currentProfessions = currentProfessions;
	}
	public void setCurrentSalary(ResumeFielChildDto currentSalary) {
		this.currentSalary = currentSalary;
	}
	/**
	 * Stores the argument as given, null included, the same as every other setter in this type.
	 */
	public void setCurrentSalaryIsDisplay(
			ResumeFielChildDto currentSalaryIsDisplay) {
		this.currentSalaryIsDisplay = currentSalaryIsDisplay;
	}
	public void setKeyWords(ResumeFielChildDto keyWords) {
		this.keyWords = keyWords;
	}
	public void setOnBoardTime(ResumeFielChildDto onBoardTime) {
		this.onBoardTime = onBoardTime;
	}
	public void setTargetJobCity(ResumeFielChildDto targetJobCity) {
		this.targetJobCity = targetJobCity;
	}
	public void setTargetJobIndustries(ResumeFielChildDto targetJobIndustries) {
		this.targetJobIndustries = targetJobIndustries;
	}
	public void setTargetJobProfessions(ResumeFielChildDto targetJobProfessions) {
		this.targetJobProfessions = targetJobProfessions;
	}
	public void setTargetJobType(ResumeFielChildDto targetJobType) {
		this.targetJobType = targetJobType;
	}
	public void setTargetSalary(ResumeFielChildDto targetSalary) {
		this.targetSalary = targetSalary;
	}
	public void setTargetSalaryNegotiable(
			ResumeFielChildDto targetSalaryNegotiable) {
		this.targetSalaryNegotiable = targetSalaryNegotiable;
	}

	


}
