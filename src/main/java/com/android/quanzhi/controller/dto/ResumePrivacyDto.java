/*
 * Carries two privacy strings, privateSet and privateSetLang, with plain accessors; unlike every
 * other type here, it does not extend BaseDto.
 */
package com.android.quanzhi.controller.dto;

public class ResumePrivacyDto {
	private String privateSet;
	private String privateSetLang;
	public String getPrivateSet() {
		return privateSet;
	}
	public String getPrivateSetLang() {
		return privateSetLang;
	}
	public void setPrivateSet(String privateSet) {
		this.privateSet = privateSet;
	}
	public void setPrivateSetLang(String privateSetLang) {
		this.privateSetLang = privateSetLang;
	}
	
}
