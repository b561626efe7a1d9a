/*
 * Carries a self-assessment's assessment and careerObjective, together with a completeStatus, as
 * plain strings. ResumeSelfAssessmentChildField holds the same two names as ResumeFielChildDto
 * references instead.
 */
package com.android.quanzhi.controller.dto;

public class SelfAssDto extends BaseDto {
	private String completeStatus;
	private String assessment;
	private String careerObjective;
	public String getAssessment() {
		return assessment;
	}
	public String getCareerObjective() {
		return careerObjective;
	}
	public String getCompleteStatus() {
		return completeStatus;
	}
	public void setAssessment(String assessment) {
		this.assessment = assessment;
	}
	public void setCareerObjective(String careerObjective) {
		this.careerObjective = careerObjective;
	}
	public void setCompleteStatus(String completeStatus) {
		this.completeStatus = completeStatus;
	}
	
			
}
