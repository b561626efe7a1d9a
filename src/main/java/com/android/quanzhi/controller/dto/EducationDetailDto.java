/*
 * Holds one education record as sixteen strings with plain accessors and no logic; it is
 * Serializable through BaseDto. Every value is stored as text exactly as set, including the year,
 * time, rank and flag fields. This class does no parsing, no range checks and no consistency
 * checks between fields.
 */
package com.android.quanzhi.controller.dto;

public class EducationDetailDto extends BaseDto {
	/**
	 * addTime, endYear and period are plain strings; no date format is parsed and no ordering
	 * among them is checked.
	 */
	private String addTime;
	/**
	 * No numeric comparison between classMember and classRank is made here.
	 */
	private String classMember;
	private String classRank;
	private String degree;
	private String description;
	private String endYear;
	/**
	 * isStudentCadre is a string flag; which values count as true is not defined in this class.
	 */
	private String isStudentCadre;
	private String majorCategory;
	private String majorName;
	private String period;
	private String position;
	private String prize;
	/**
	 * repeatId is stored like any other field; nothing here reads or compares it.
	 */
	private String repeatId;
	private String schoolName;
	/**
	 * seriesIncurs and socialPractices hold free text with no length or format limit set here.
	 */
	private String seriesIncurs;
	private String socialPractices;

	public EducationDetailDto() {
		super();
	}

	public String getAddTime() {
		return this.addTime;
	}

	public String getClassMember() {
		return this.classMember;
	}

	public String getClassRank() {
		return this.classRank;
	}

	public String getDegree() {
		return this.degree;
	}

	public String getDescription() {
		return this.description;
	}

	public String getEndYear() {
		return this.endYear;
	}

	public String getIsStudentCadre() {
		return this.isStudentCadre;
	}

	public String getMajorCategory() {
		return this.majorCategory;
	}

	public String getMajorName() {
		return this.majorName;
	}

	public String getPeriod() {
		return this.period;
	}

	public String getPosition() {
		return this.position;
	}

	public String getPrize() {
		return this.prize;
	}

	public String getRepeatId() {
		return this.repeatId;
	}

	public String getSchoolName() {
		return this.schoolName;
	}

	public String getSeriesIncurs() {
		return this.seriesIncurs;
	}

	public String getSocialPractices() {
		return this.socialPractices;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public void setClassMember(String classMember) {
		this.classMember = classMember;
	}

	public void setClassRank(String classRank) {
		this.classRank = classRank;
	}

	public void setDegree(String degree) {
		this.degree = degree;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setEndYear(String endYear) {
		this.endYear = endYear;
	}

	public void setIsStudentCadre(String isStudentCadre) {
		this.isStudentCadre = isStudentCadre;
	}

	public void setMajorCategory(String majorCategory) {
		this.majorCategory = majorCategory;
	}

	public void setMajorName(String majorName) {
		this.majorName = majorName;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public void setPrize(String prize) {
		this.prize = prize;
	}

	public void setRepeatId(String repeatId) {
		this.repeatId = repeatId;
	}

	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}

	public void setSeriesIncurs(String seriesIncurs) {
		this.seriesIncurs = seriesIncurs;
	}

	public void setSocialPractices(String socialPractices) {
		this.socialPractices = socialPractices;
	}
}
