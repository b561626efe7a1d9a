/*
 * Groups two complete ResumeDto objects in one response; it does not extend BaseDto, although
 * ResumeDto does.
 */
package com.android.quanzhi.controller.dto;

public class ResumeDetailDto{

	/**
	 * 中文简历
	 */
	private ResumeDto cn;
	/**
	 * 英文简历
	 */
	private ResumeDto en;
	public ResumeDto getCn() {
		return cn;
	}
	public ResumeDto getEn() {
		return en;
	}
	public void setCn(ResumeDto cn) {
		this.cn = cn;
	}
	public void setEn(ResumeDto en) {
		this.en = en;
	}
}
