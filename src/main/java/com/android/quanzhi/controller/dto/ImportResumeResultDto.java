/*
 * Carries only a resumeId string; with no constructor declared, Java supplies the public
 * no-argument one.
 */
package com.android.quanzhi.controller.dto;

public class ImportResumeResultDto extends BaseDto {
	private String resumeId;

	public String getResumeId() {
		return resumeId;
	}

	public void setResumeId(String resumeId) {
		this.resumeId = resumeId;
	}
}
