/*
 * Describes the section that ResumeFieldDto stores as pasteTextResume: a ResumeCopyChildField
 * child beside the section's own display and require strings.
 */
package com.android.quanzhi.controller.dto;

public class ResumeCopyField extends BaseDto {

	private ResumeCopyChildField child;
	private String display;
	private String require;
	public ResumeCopyChildField getChild() {
		return child;
	}
	public String getDisplay() {
		return display;
	}
	public String getRequire() {
		return require;
	}
	public void setChild(ResumeCopyChildField child) {
		this.child = child;
	}
	public void setDisplay(String display) {
		this.display = display;
	}
	public void setRequire(String require) {
		this.require = require;
	}
}
