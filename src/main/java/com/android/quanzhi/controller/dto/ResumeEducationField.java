/*
 * Describes the education section as a ResumeEducationChildField of per-field settings plus the
 * section's own display and require strings; ResumeFieldDto holds it as education.
 */
package com.android.quanzhi.controller.dto;

public class ResumeEducationField extends BaseDto {

	private ResumeEducationChildField child;
	private String display;
	private String require;
	public ResumeEducationChildField getChild() {
		return child;
	}
	public String getDisplay() {
		return display;
	}
	public String getRequire() {
		return require;
	}
	public void setChild(ResumeEducationChildField child) {
		this.child = child;
	}
	public void setDisplay(String display) {
		this.display = display;
	}
	public void setRequire(String require) {
		this.require = require;
	}
	
}
