/*
 * Holds one ResumeFielChildDto for each personal-information item of a resume: name, sex, photo,
 * residence, origin, degree, start of work, career status, birthday and several contact items.
 * Plain getters and setters pass these references in and out. No field has a default, so any item
 * never set stays null and readers must allow for that. No method checks or links the fields, and
 * setting one never changes another.
 */
package com.android.quanzhi.controller.dto;

/**
 * Extends BaseDto and adds fourteen child fields, none of them final, so an instance can be filled
 * in step by step after it is built.
 */
public class ResumePersonalInfoChildField extends BaseDto {
	private ResumeFielChildDto name;
	private ResumeFielChildDto sex;
	private ResumeFielChildDto photo;
	private ResumeFielChildDto residenceCity;
	private ResumeFielChildDto sourceRegion;
	private ResumeFielChildDto degree;
	private ResumeFielChildDto startWorkTime;
	private ResumeFielChildDto careerStatus;
	private ResumeFielChildDto birthday;
	/**
	 * The contact items from here down are separate entries, so each one can be read or replaced
	 * on its own.
	 */
	private ResumeFielChildDto mobile;
	private ResumeFielChildDto email;
	private ResumeFielChildDto telephone;
	private ResumeFielChildDto qq;
	private ResumeFielChildDto homePage;
	/**
	 * Getters return the stored reference itself, not a copy, so changes made through the returned
	 * object show up in this instance.
	 */
	public ResumeFielChildDto getBirthday() {
		return birthday;
	}
	public ResumeFielChildDto getCareerStatus() {
		return careerStatus;
	}
	public ResumeFielChildDto getDegree() {
		return degree;
	}
	public ResumeFielChildDto getEmail() {
		return email;
	}
	public ResumeFielChildDto getHomePage() {
		return homePage;
	}
	public ResumeFielChildDto getMobile() {
		return mobile;
	}
	public ResumeFielChildDto getName() {
		return name;
	}
	public ResumeFielChildDto getPhoto() {
		return photo;
	}
	public ResumeFielChildDto getQq() {
		return qq;
	}
	public ResumeFielChildDto getResidenceCity() {
		return residenceCity;
	}
	public ResumeFielChildDto getSex() {
		return sex;
	}
	public ResumeFielChildDto getSourceRegion() {
		return sourceRegion;
	}
	public ResumeFielChildDto getStartWorkTime() {
		return startWorkTime;
	}
	public ResumeFielChildDto getTelephone() {
		return telephone;
	}
	/**
	 * Setters store the given reference as it is, null included, and overwrite any earlier value
	 * without checking it.
	 */
	public void setBirthday(ResumeFielChildDto birthday) {
		this.birthday = birthday;
	}
	public void setCareerStatus(ResumeFielChildDto careerStatus) {
		this.careerStatus = careerStatus;
	}
	public void setDegree(ResumeFielChildDto degree) {
		this.degree = degree;
	}
	public void setEmail(ResumeFielChildDto email) {
		this.email = email;
	}
	public void setHomePage(ResumeFielChildDto homePage) {
		this.homePage = homePage;
	}
	public void setMobile(ResumeFielChildDto mobile) {
		this.mobile = mobile;
	}
	public void setName(ResumeFielChildDto name) {
		this.name = name;
	}
	public void setPhoto(ResumeFielChildDto photo) {
		this.photo = photo;
	}
	public void setQq(ResumeFielChildDto qq) {
		this.qq = qq;
	}
	public void setResidenceCity(ResumeFielChildDto residenceCity) {
		this.residenceCity = residenceCity;
	}
	public void setSex(ResumeFielChildDto sex) {
		this.sex = sex;
	}
	public void setSourceRegion(ResumeFielChildDto sourceRegion) {
		this.sourceRegion = sourceRegion;
	}
	public void setStartWorkTime(ResumeFielChildDto startWorkTime) {
		this.startWorkTime = startWorkTime;
	}
	public void setTelephone(ResumeFielChildDto telephone) {
		this.telephone = telephone;
	}

	
}
