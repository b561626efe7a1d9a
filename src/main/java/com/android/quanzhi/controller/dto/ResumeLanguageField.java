/*
 * Describes the language section as a ResumeLanguageChildField of per-field settings plus the
 * section's own display and require strings; ResumeFieldDto holds it as language.
 */
package com.android.quanzhi.controller.dto;

public class ResumeLanguageField extends BaseDto {

	private ResumeLanguageChildField child;
	private String display;
	private String require;
	public ResumeLanguageChildField getChild() {
		return child;
	}
	public String getDisplay() {
		return display;
	}
	public String getRequire() {
		return require;
	}
	public void setChild(ResumeLanguageChildField child) {
		this.child = child;
	}
	public void setDisplay(String display) {
		this.display = display;
	}
	public void setRequire(String require) {
		this.require = require;
	}
	
}
