/*
 * Pairs two ResumePastDto values, cn and en, each carrying its own content, completion status and
 * repeat id.
 */
package com.android.quanzhi.controller.dto;

public class ResumeCopyResultDto extends BaseDto {


	private ResumePastDto cn;
	private ResumePastDto en;
	public ResumePastDto getCn() {
		return cn;
	}
	public ResumePastDto getEn() {
		return en;
	}
	public void setCn(ResumePastDto cn) {
		this.cn = cn;
	}
	public void setEn(ResumePastDto en) {
		this.en = en;
	}
	
}
