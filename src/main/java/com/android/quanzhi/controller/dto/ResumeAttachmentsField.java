/*
 * Describes a section as a ResumeAttachmentsChildField child plus two strings, display and
 * require; nothing is checked, so any string, including null, is kept as given, and ResumeFieldDto
 * holds this type as attachments.
 */
package com.android.quanzhi.controller.dto;

public class ResumeAttachmentsField extends BaseDto {

	private ResumeAttachmentsChildField child;
	private String display;
	private String require;
	public ResumeAttachmentsChildField getChild() {
		return child;
	}
	public String getDisplay() {
		return display;
	}
	public String getRequire() {
		return require;
	}
	public void setChild(ResumeAttachmentsChildField child) {
		this.child = child;
	}
	public void setDisplay(String display) {
		this.display = display;
	}
	public void setRequire(String require) {
		this.require = require;
	}
	
}
