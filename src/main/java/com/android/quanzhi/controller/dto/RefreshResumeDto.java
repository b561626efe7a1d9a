/*
 * Holds one string, createTime, mapped to the JSON key "createTime".
 */
package com.android.quanzhi.controller.dto;

public class RefreshResumeDto extends BaseDto {
	private String createTime;

	public RefreshResumeDto() {
		super();
	}

	public String getCreateTime() {
		return this.createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
}
