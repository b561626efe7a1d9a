/*
 * Summarises one resume with identifiers, name, language, source, creation time and a set of
 * status flags, all held as strings. Completion is tracked separately through isComplete_CN and
 * isComplete_EN, and privacy through privateSet together with privateSetLang. Because every field
 * is a String with no checks, dates, flags and ids are stored in whatever text form the caller
 * supplies, including null.
 */
package com.android.quanzhi.controller.dto;

public class ResumeListDto extends BaseDto {

	private String applyOk;
	private String canApplyLang;
	/**
	 * Kept as text rather than a date type, so no parsing or time-zone handling happens here, and
	 * any ordering by this value is textual.
	 */
	private String createTime;
	/**
	 * cvid and id are two separate strings, and nothing in this class links or compares them.
	 */
	private String cvid;
	private String id;
	private String isCheck;
	/**
	 * The underscore names carry straight into the accessor names getIsComplete_CN and
	 * getIsComplete_EN.
	 */
	private String isComplete_CN;
	private String isComplete_EN;
	private String isDefault;
	private String language;
	private String name;
	private String privateSet;
	private String privateSetLang;
	private String source;
	private String userId;
	public String getApplyOk() {
		return applyOk;
	}
	public String getCanApplyLang() {
		return canApplyLang;
	}
	public String getCreateTime() {
		return createTime;
	}
	public String getCvid() {
		return cvid;
	}
	public String getId() {
		return id;
	}
	public String getIsCheck() {
		return isCheck;
	}
	public String getIsComplete_CN() {
		return isComplete_CN;
	}
	public String getIsComplete_EN() {
		return isComplete_EN;
	}
	public String getIsDefault() {
		return isDefault;
	}
	public String getLanguage() {
		return language;
	}
	public String getName() {
		return name;
	}
	public String getPrivateSet() {
		return privateSet;
	}
	public String getPrivateSetLang() {
		return privateSetLang;
	}
	public String getSource() {
		return source;
	}
	public String getUserId() {
		return userId;
	}
	public void setApplyOk(String applyOk) {
		this.applyOk = applyOk;
	}
	public void setCanApplyLang(String canApplyLang) {
		this.canApplyLang = canApplyLang;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setCvid(String cvid) {
		this.cvid = cvid;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setIsCheck(String isCheck) {
		this.isCheck = isCheck;
	}
	public void setIsComplete_CN(String isComplete_CN) {
		this.isComplete_CN = isComplete_CN;
	}
	public void setIsComplete_EN(String isComplete_EN) {
		this.isComplete_EN = isComplete_EN;
	}
	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}
	public void setLanguage(String language) {
		this.language = language;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPrivateSet(String privateSet) {
		this.privateSet = privateSet;
	}
	public void setPrivateSetLang(String privateSetLang) {
		this.privateSetLang = privateSetLang;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
}
