/*
 * Holds two LanguageCapabilityDto objects, cn and en, that are set and read independently, so
 * either may be null while the other is filled.
 */
package com.android.quanzhi.controller.dto;

public class LanguageUpdateResultDto extends BaseDto {

	private LanguageCapabilityDto cn;
	private LanguageCapabilityDto en;

	public LanguageCapabilityDto getCn() {
		return cn;
	}

	public LanguageCapabilityDto getEn() {
		return en;
	}

	public void setCn(LanguageCapabilityDto cn) {
		this.cn = cn;
	}

	public void setEn(LanguageCapabilityDto en) {
		this.en = en;
	}

}
