/*
 * Carries an uploaded-resume record made of a completeStatus string, an uploadEmail string and a
 * list of FileDto entries. The list is stored and returned as the same reference, so it may be
 * null, and changes made through one holder are seen by all holders.
 */
package com.android.quanzhi.controller.dto;

import java.util.List;

public class ResumeUploadFileDto extends BaseDto {
	private String completeStatus;
	private String uploadEmail;
	private List<FileDto> uploadGridfs;
	public String getCompleteStatus() {
		return completeStatus;
	}
	public String getUploadEmail() {
		return uploadEmail;
	}
	public List<FileDto> getUploadGridfs() {
		return uploadGridfs;
	}
	public void setCompleteStatus(String completeStatus) {
		this.completeStatus = completeStatus;
	}
	public void setUploadEmail(String uploadEmail) {
		this.uploadEmail = uploadEmail;
	}
	public void setUploadGridfs(List<FileDto> uploadGridfs) {
		this.uploadGridfs = uploadGridfs;
	}
	
}
