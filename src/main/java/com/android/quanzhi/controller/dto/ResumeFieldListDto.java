/*
 * Describes one entry in a list of resume sections, with separate Ch and En strings for the name
 * and the completion state, an int field and a whichList string.
 */
package com.android.quanzhi.controller.dto;

public class ResumeFieldListDto extends BaseDto{

	private String completeCh;
	private String completeEn;
	/**
	 * This is a primitive int, so an entry that was never set reads as 0 rather than null; callers
	 * cannot tell an unset value from an explicit 0.
	 */
	private int field;
	private String fieldNameCh;
	private String fieldNameEn;
	private String whichList;
	public String getCompleteCh() {
		return completeCh;
	}
	public String getCompleteEn() {
		return completeEn;
	}
	public int getField() {
		return field;
	}
	public String getFieldNameCh() {
		return fieldNameCh;
	}
	public String getFieldNameEn() {
		return fieldNameEn;
	}
	public String getWhichList() {
		return whichList;
	}
	public void setCompleteCh(String completeCh) {
		this.completeCh = completeCh;
	}
	public void setCompleteEn(String completeEn) {
		this.completeEn = completeEn;
	}
	public void setField(int field) {
		this.field = field;
	}
	public void setFieldNameCh(String fieldNameCh) {
		this.fieldNameCh = fieldNameCh;
	}
	public void setFieldNameEn(String fieldNameEn) {
		this.fieldNameEn = fieldNameEn;
	}
	public void setWhichList(String whichList) {
		this.whichList = whichList;
	}
	
}
