/*
 * Holds the two strings, display and require, that the attachment, pasted-text, education and
 * language child classes use for each of their fields.
 */
package com.android.quanzhi.controller.dto;

public class ResumeFielChildDto extends BaseDto {

	private String display;
	private String require;
	public String getDisplay() {
		return display;
	}
	public String getRequire() {
		return require;
	}
	public void setDisplay(String display) {
		this.display = display;
	}
	public void setRequire(String require) {
		this.require = require;
	}
	

}
