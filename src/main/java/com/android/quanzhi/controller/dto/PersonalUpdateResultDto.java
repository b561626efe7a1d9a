/*
 * Pairs two PersonalInfoDto values, cn and en, in one result object; each getter returns its
 * reference and each setter replaces it.
 */
package com.android.quanzhi.controller.dto;

public class PersonalUpdateResultDto extends BaseDto {

	private PersonalInfoDto cn;
	private PersonalInfoDto en;
	public PersonalInfoDto getCn() {
		return cn;
	}
	public PersonalInfoDto getEn() {
		return en;
	}
	public void setCn(PersonalInfoDto cn) {
		this.cn = cn;
	}
	public void setEn(PersonalInfoDto en) {
		this.en = en;
	}
	
}
