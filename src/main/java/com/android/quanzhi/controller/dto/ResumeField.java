/*
 * Keeps five ResumeFieldDto objects, one for each kind of resume named by its fields:
 * blueCollarPaste, student and three white-collar variants. Each value is a complete
 * section-by-section configuration, so a caller first picks the kind and then reads the section it
 * needs from that object. Any kind that was never set is null.
 */
package com.android.quanzhi.controller.dto;

public class ResumeField extends BaseDto {

	private ResumeFieldDto blueCollarPaste;
	private ResumeFieldDto student;
	private ResumeFieldDto whiteCollarPaste;
	/**
	 * The field is named whiteCollarStanded, and its getter and setter names are derived from that
	 * spelling.
	 */
	private ResumeFieldDto whiteCollarStanded;
	private ResumeFieldDto whiteCollarUploadFile;
	public ResumeFieldDto getBlueCollarPaste() {
		return blueCollarPaste;
	}
	public ResumeFieldDto getStudent() {
		return student;
	}
	public ResumeFieldDto getWhiteCollarPaste() {
		return whiteCollarPaste;
	}
	public ResumeFieldDto getWhiteCollarStanded() {
		return whiteCollarStanded;
	}
	public ResumeFieldDto getWhiteCollarUploadFile() {
		return whiteCollarUploadFile;
	}
	public void setBlueCollarPaste(ResumeFieldDto blueCollarPaste) {
		this.blueCollarPaste = blueCollarPaste;
	}
	public void setStudent(ResumeFieldDto student) {
		this.student = student;
	}
	public void setWhiteCollarPaste(ResumeFieldDto whiteCollarPaste) {
		this.whiteCollarPaste = whiteCollarPaste;
	}
	public void setWhiteCollarStanded(ResumeFieldDto whiteCollarStanded) {
		this.whiteCollarStanded = whiteCollarStanded;
	}
	public void setWhiteCollarUploadFile(ResumeFieldDto whiteCollarUploadFile) {
		this.whiteCollarUploadFile = whiteCollarUploadFile;
	}
	
	
}
