/*
 * Holds four strings for one entry, the element type of GetImportResumeListResultDto's resumes
 * list, with plain accessors and no checks.
 */
package com.android.quanzhi.controller.dto;

public class ImportResumeListDto extends BaseDto {
	/**
	 * isAttachment is a string flag, not a boolean; the values it takes are not defined here.
	 */
	private String isAttachment;
	private String resumeUrl;
	private String title;
	/**
	 * updateTime is text with no date parsing or format check.
	 */
	private String updateTime;

	public ImportResumeListDto() {
		super();
	}

	public String getIsAttachment() {
		return this.isAttachment;
	}

	public String getResumeUrl() {
		return this.resumeUrl;
	}

	public String getTitle() {
		return this.title;
	}

	public String getUpdateTime() {
		return this.updateTime;
	}

	public void setIsAttachment(String isAttachment) {
		this.isAttachment = isAttachment;
	}

	public void setResumeUrl(String resumeUrl) {
		this.resumeUrl = resumeUrl;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
}
