/*
 * Holds five String fields, userId, updateTime, completeStatus, email and privateSet, each with a
 * plain getter and setter that store and return the value unchanged.
 */
package com.android.quanzhi.controller.dto;

public class MobileVerifyResultDto extends BaseDto{

	private String userId;
	/**
	 * Kept as a String, so its format is whatever the setter receives; nothing here parses or
	 * checks it.
	 */
	private String updateTime;
	private String completeStatus;
	private String email;
	private String privateSet;
	
	public String getUserId() {
		return userId;
	}
	public String getUpdateTime() {
		return updateTime;
	}
	public String getCompleteStatus() {
		return completeStatus;
	}
	public String getEmail() {
		return email;
	}
	public String getPrivateSet() {
		return privateSet;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	public void setCompleteStatus(String completeStatus) {
		this.completeStatus = completeStatus;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public void setPrivateSet(String privateSet) {
		this.privateSet = privateSet;
	}
	
}
