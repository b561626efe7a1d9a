/*
 * Holds a content string together with a completion status and a repeat id, all as plain strings;
 * ResumeDto keeps one of these as pastResume and ResumeCopyResultDto pairs two.
 */
package com.android.quanzhi.controller.dto;

public class ResumePastDto extends BaseDto {

	private String completeStatus;
	private String content;
	private String repeatId;
	public String getCompleteStatus() {
		return completeStatus;
	}
	public String getContent() {
		return content;
	}
	public String getRepeatId() {
		return repeatId;
	}
	public void setCompleteStatus(String completeStatus) {
		this.completeStatus = completeStatus;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setRepeatId(String repeatId) {
		this.repeatId = repeatId;
	}
	
}
