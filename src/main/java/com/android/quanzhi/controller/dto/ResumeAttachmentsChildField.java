/*
 * Wraps a single ResumeFielChildDto named file behind one getter and one setter.
 */
package com.android.quanzhi.controller.dto;

public class ResumeAttachmentsChildField extends BaseDto {

	private ResumeFielChildDto file;

	public ResumeFielChildDto getFile() {
		return file;
	}

	public void setFile(ResumeFielChildDto file) {
		this.file = file;
	}
	
}
