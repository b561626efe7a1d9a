/*
 * Describes the upload section with require and display strings and a ResumeUploadChildField.
 * Unlike the other section types, it keeps the child under the name uploadFile rather than child,
 * so its accessors are getUploadFile and setUploadFile.
 */
package com.android.quanzhi.controller.dto;

public class ResumeUploadField extends BaseDto {
	private String require;
	private String display;
	private ResumeUploadChildField uploadFile;

	public String getDisplay() {
		return display;
	}

	public String getRequire() {
		return require;
	}

	public ResumeUploadChildField getUploadFile() {
		return uploadFile;
	}

	public void setDisplay(String display) {
		this.display = display;
	}

	public void setRequire(String require) {
		this.require = require;
	}

	public void setUploadFile(ResumeUploadChildField uploadFile) {
		this.uploadFile = uploadFile;
	}
	
	
}
