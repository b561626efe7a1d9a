/*
 * Wraps a completeStatus string and a list of EducationDetailDto records. The list is kept by
 * reference and stays null until setEducation is called, and no check ties completeStatus to its
 * contents.
 */
package com.android.quanzhi.controller.dto;

import java.util.List;

public class EducationDto extends BaseDto {
	private String completeStatus;
	private List<EducationDetailDto> education;

	public EducationDto() {
		super();
	}

	public String getCompleteStatus() {
		return this.completeStatus;
	}

	public List<EducationDetailDto> getEducation() {
		return this.education;
	}

	public void setCompleteStatus(String completeStatus) {
		this.completeStatus = completeStatus;
	}

	public void setEducation(List<EducationDetailDto> education) {
		this.education = education;
	}
}
