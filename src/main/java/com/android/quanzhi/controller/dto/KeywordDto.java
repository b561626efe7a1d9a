/*
 * Three string fields, keyword, jobName and companyName, each mapped to the JSON key of the same
 * name when read or written by DtoSerializer.
 */
package com.android.quanzhi.controller.dto;

public class KeywordDto extends BaseDto {
	private String keyword;
	private String jobName;
	private String companyName;

	public KeywordDto() {
		super();
	}

	public String getKeyword() {
		return this.keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public String getJobName() {
		return this.jobName;
	}

	public void setJobName(String jobName) {
		this.jobName = jobName;
	}

	public String getCompanyName() {
		return this.companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
}
