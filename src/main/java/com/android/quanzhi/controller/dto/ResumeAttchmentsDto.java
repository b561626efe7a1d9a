/*
 * Holds a list of FileDto entries under attachGridfs together with a completion status string.
 */
package com.android.quanzhi.controller.dto;

import java.util.List;

public class ResumeAttchmentsDto extends BaseDto {

	private List<FileDto> attachGridfs;
	private String completeStatus;
	public List<FileDto> getAttachGridfs() {
		return attachGridfs;
	}
	public String getCompleteStatus() {
		return completeStatus;
	}
	/**
	 * Keeps the caller's list reference itself with no copy, so later changes to that list show
	 * through getAttachGridfs.
	 */
	public void setAttachGridfs(List<FileDto> attachGridfs) {
		this.attachGridfs = attachGridfs;
	}
	public void setCompleteStatus(String completeStatus) {
		this.completeStatus = completeStatus;
	}
	
}
