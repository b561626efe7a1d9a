/*
 * Wraps one ResumeFielChildDto named resumeContent; ResumeCopyField nests this type as its child.
 */
package com.android.quanzhi.controller.dto;

public class ResumeCopyChildField extends BaseDto {

	private ResumeFielChildDto resumeContent;

	public ResumeFielChildDto getResumeContent() {
		return resumeContent;
	}

	public void setResumeContent(ResumeFielChildDto resumeContent) {
		this.resumeContent = resumeContent;
	}
}
