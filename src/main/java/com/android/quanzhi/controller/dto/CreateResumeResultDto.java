/*
 * Groups an id with two ResumeDto references, cn and en, stored as given; it does not extend
 * BaseDto, so it is not Serializable through it.
 */
package com.android.quanzhi.controller.dto;

public class CreateResumeResultDto {
	private ResumeDto cn;
	private ResumeDto en;
	private String id;

	public CreateResumeResultDto() {
		super();
	}

	public ResumeDto getCn() {
		return this.cn;
	}

	public ResumeDto getEn() {
		return this.en;
	}

	public String getId() {
		return this.id;
	}

	public void setCn(ResumeDto cn) {
		this.cn = cn;
	}

	public void setEn(ResumeDto en) {
		this.en = en;
	}

	public void setId(String id) {
		this.id = id;
	}
}
