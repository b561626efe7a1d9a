/*
 * Groups the two child entries of the self-assessment section, assessment and careerObjective.
 * Both are ResumeFielChildDto references that start as null and are read and written only through
 * these accessors.
 */
package com.android.quanzhi.controller.dto;

public class ResumeSelfAssessmentChildField extends BaseDto {
	private ResumeFielChildDto assessment;
	private ResumeFielChildDto careerObjective;
	public ResumeFielChildDto getAssessment() {
		return assessment;
	}
	public ResumeFielChildDto getCareerObjective() {
		return careerObjective;
	}
	public void setAssessment(ResumeFielChildDto assessment) {
		this.assessment = assessment;
	}
	public void setCareerObjective(ResumeFielChildDto careerObjective) {
		this.careerObjective = careerObjective;
	}

	
}
