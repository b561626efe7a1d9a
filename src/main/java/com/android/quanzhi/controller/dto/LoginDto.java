/*
 * Carries one user's account data, including ids, two verification flags and profile details, each
 * in a private field with a getter and setter that store and return the value unchanged. Only
 * userNumber is a primitive; every other field is a String.
 */
package com.android.quanzhi.controller.dto;

public class LoginDto extends BaseDto{
	private String userId;
	private String userType;
	/**
	 * As an int this defaults to 0, so an unset userNumber reads as 0 rather than null, unlike
	 * every String field here.
	 */
	private int  userNumber;
	/**
	 * isPass and mobileIsPass are Strings, so no fixed set of values is enforced; how they are
	 * compared is left to the caller.
	 */
	private String  isPass;
	private String  mobileIsPass;
	private String  name;
	private String  photo;
	private String  sex;
	private String  age;
	private String  residenceCity;
	private String  mobile;
	private String  email;
	private String hasMoveResume;
	
	public String getUserId() {
		return userId;
	}
	public String getUserType() {
		return userType;
	}
	public int getUserNumber() {
		return userNumber;
	}
	public String  getIsPass() {
		return isPass;
	}
	public String getMobileIsPass() {
		return mobileIsPass;
	}
	public String getName() {
		return name;
	}
	public String getPhoto() {
		return photo;
	}
	public String getSex() {
		return sex;
	}
	public String getAge() {
		return age;
	}
	public String getResidenceCity() {
		return residenceCity;
	}
	public String getMobile() {
		return mobile;
	}
	public String getEmail() {
		return email;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setUserType(String userType) {
		this.userType = userType;
	}
	public void setUserNumber(int userNumber) {
		this.userNumber = userNumber;
	}
	public void setIsPass(String isPass) {
		this.isPass = isPass;
	}
	public void setMobileIsPass(String mobileIsPass) {
		this.mobileIsPass = mobileIsPass;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public void setAge(String age) {
		this.age = age;
	}
	public void setResidenceCity(String residenceCity) {
		this.residenceCity = residenceCity;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	/**
	 * These accessors sit after the setters but behave like the rest, returning and storing
	 * hasMoveResume directly.
	 */
	public String getHasMoveResume() {
		return hasMoveResume;
	}
	public void setHasMoveResume(String hasMoveResume) {
		this.hasMoveResume = hasMoveResume;
	}
	
	

}
