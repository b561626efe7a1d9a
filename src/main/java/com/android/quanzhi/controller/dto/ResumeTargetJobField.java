/*
 * Describes the target-job section: require and display strings next to a
 * ResumeTargetJobChildField that carries the section's individual entries. It has the same shape
 * as the self-assessment section type and differs only in the type of its child.
 */
package com.android.quanzhi.controller.dto;

public class ResumeTargetJobField extends BaseDto {
	private String require;
	private String display;
	private ResumeTargetJobChildField child;
	public ResumeTargetJobChildField getChild() {
		return child;
	}
	public String getDisplay() {
		return display;
	}
	public String getRequire() {
		return require;
	}
	public void setChild(ResumeTargetJobChildField child) {
		this.child = child;
	}
	public void setDisplay(String display) {
		this.display = display;
	}
	public void setRequire(String require) {
		this.require = require;
	}

	

}
