/*
 * Describes the self-assessment section as a whole: two raw string flags, require and display,
 * plus a ResumeSelfAssessmentChildField that holds its per-item entries. Nothing here parses the
 * flags or checks them against the child.
 */
package com.android.quanzhi.controller.dto;

public class ResumeSelfAssessmentField extends BaseDto {
	private String require;
	private String display;
	private ResumeSelfAssessmentChildField child;
	public ResumeSelfAssessmentChildField getChild() {
		return child;
	}
	public String getDisplay() {
		return display;
	}
	public String getRequire() {
		return require;
	}
	public void setChild(ResumeSelfAssessmentChildField child) {
		this.child = child;
	}
	public void setDisplay(String display) {
		this.display = display;
	}
	public void setRequire(String require) {
		this.require = require;
	}

	
}
