/*
 * Wraps a single ResumeFielChildDto, uploadFile, with one getter and one setter, and the field
 * stays null until it is set.
 */
package com.android.quanzhi.controller.dto;

public class ResumeUploadChildField extends BaseDto {
	private ResumeFielChildDto uploadFile;

	public ResumeFielChildDto getUploadFile() {
		return uploadFile;
	}

	public void setUploadFile(ResumeFielChildDto uploadFile) {
		this.uploadFile = uploadFile;
	}
}
