/*
 * Pairs two WorkExpDto objects under the fields cn and en, each set and read on its own.
 */
package com.android.quanzhi.controller.dto;

public class WorkExperienceUpdateResultDto extends BaseDto {
	private WorkExpDto cn;
	private WorkExpDto en;
	public WorkExpDto getCn() {
		return cn;
	}
	public WorkExpDto getEn() {
		return en;
	}
	public void setCn(WorkExpDto cn) {
		this.cn = cn;
	}
	public void setEn(WorkExpDto en) {
		this.en = en;
	}
	
}
