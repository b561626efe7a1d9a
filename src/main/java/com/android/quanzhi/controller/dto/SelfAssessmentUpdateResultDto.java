/*
 * Holds two independent SelfAssDto instances, cn and en, and either one may be null until its
 * setter is called.
 */
package com.android.quanzhi.controller.dto;

public class SelfAssessmentUpdateResultDto extends BaseDto {
	private SelfAssDto cn;
	private SelfAssDto en;
	public SelfAssDto getCn() {
		return cn;
	}
	public SelfAssDto getEn() {
		return en;
	}
	public void setCn(SelfAssDto cn) {
		this.cn = cn;
	}
	public void setEn(SelfAssDto en) {
		this.en = en;
	}
	
}
