/*
 * Holds one job list entry as nine fields with plain accessors, eight strings and one list of
 * strings, and no logic beyond get and set; as a BaseDto subclass it is Serializable.
 */
package com.android.quanzhi.controller.dto;

import java.util.List;

public class CompanyJobListDto extends BaseDto {
	private String comUrl;
	private String department;
	/**
	 * freshTime and freshTimeStr are stored independently; no code here derives one from the
	 * other, so setting one leaves the other as it was.
	 */
	private String freshTime;
	private String freshTimeStr;
	private String id;
	private String jobTitleFullName;
	/**
	 * A count held as text; no parsing happens here, so non-numeric values pass through.
	 */
	private String similarJobCount;
	/**
	 * workPlace keeps the caller's list reference and is not joined into workPlaceStr, which is
	 * set separately.
	 */
	private List<String> workPlace;
	private String workPlaceStr;

	public CompanyJobListDto() {
		super();
	}

	public String getComUrl() {
		return this.comUrl;
	}

	public String getDepartment() {
		return this.department;
	}

	public String getFreshTime() {
		return this.freshTime;
	}

	public String getFreshTimeStr() {
		return this.freshTimeStr;
	}

	public String getId() {
		return this.id;
	}

	public String getJobTitleFullName() {
		return this.jobTitleFullName;
	}

	public String getSimilarJobCount() {
		return this.similarJobCount;
	}

	public List<String> getWorkPlace() {
		return this.workPlace;
	}

	public String getWorkPlaceStr() {
		return this.workPlaceStr;
	}

	public void setComUrl(String comUrl) {
		this.comUrl = comUrl;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public void setFreshTime(String freshTime) {
		this.freshTime = freshTime;
	}

	public void setFreshTimeStr(String freshTimeStr) {
		this.freshTimeStr = freshTimeStr;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setJobTitleFullName(String jobTitleFullName) {
		this.jobTitleFullName = jobTitleFullName;
	}

	public void setSimilarJobCount(String similarJobCount) {
		this.similarJobCount = similarJobCount;
	}

	public void setWorkPlace(List<String> workPlace) {
		this.workPlace = workPlace;
	}

	public void setWorkPlaceStr(String workPlaceStr) {
		this.workPlaceStr = workPlaceStr;
	}
}
