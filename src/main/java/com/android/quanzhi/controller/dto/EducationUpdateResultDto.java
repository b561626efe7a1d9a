/*
 * Holds two EducationDto references, cn and en, stored as given with no copy; either may be null.
 */
package com.android.quanzhi.controller.dto;

public class EducationUpdateResultDto extends BaseDto {
	private EducationDto cn;
	private EducationDto en;

	public EducationUpdateResultDto() {
		super();
	}

	public EducationDto getCn() {
		return this.cn;
	}

	public EducationDto getEn() {
		return this.en;
	}

	public void setCn(EducationDto cn) {
		this.cn = cn;
	}

	public void setEn(EducationDto en) {
		this.en = en;
	}
}
