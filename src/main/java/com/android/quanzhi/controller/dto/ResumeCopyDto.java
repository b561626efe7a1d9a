/*
 * Carries a resume id and a source string; unlike most of its sibling classes it does not extend
 * BaseDto.
 */
package com.android.quanzhi.controller.dto;

public class ResumeCopyDto {

	private String resumeId;
	private String source;
	public String getResumeId() {
		return resumeId;
	}
	public String getSource() {
		return source;
	}
	public void setResumeId(String resumeId) {
		this.resumeId = resumeId;
	}
	public void setSource(String source) {
		this.source = source;
	}
}
