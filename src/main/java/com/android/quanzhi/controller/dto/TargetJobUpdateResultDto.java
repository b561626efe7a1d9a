/*
 * Pairs two independent TargetJob objects under the fields cn and en, each set and read on its
 * own.
 */
package com.android.quanzhi.controller.dto;

public class TargetJobUpdateResultDto extends BaseDto {
	private TargetJob cn;
	private TargetJob en;
	public TargetJob getCn() {
		return cn;
	}
	public TargetJob getEn() {
		return en;
	}
	public void setCn(TargetJob cn) {
		this.cn = cn;
	}
	public void setEn(TargetJob en) {
		this.en = en;
	}
	

}
