/*
 * Holds a company profile, judging by its fields, as twenty-three fields: twenty-two strings and
 * one list of strings, each with a plain getter and setter and no other logic. Nothing is
 * validated or converted, so every value is stored and returned exactly as set, null included, and
 * that holds for the ...IsDisplay flags and the coordinates too. It is Serializable through
 * BaseDto. It declares no serialVersionUID of its own, so adding or removing fields changes the
 * identifier Java computes for it.
 */
package com.android.quanzhi.controller.dto;

import java.util.List;

public class CompanyDetailDto extends BaseDto {
	/**
	 * address and comAddress are separate fields; setting one leaves the other unchanged.
	 */
	private String address;
	private String comAddress;
	/**
	 * The ...IsDisplay fields, here and for email, map, mobile, qq and telephone, are strings
	 * rather than booleans; this class defines and checks no accepted values for them.
	 */
	private String comAddressIsDisplay;
	private String comDescription;
	private String comHomepage;
	/**
	 * Kept by reference: setComIndustries stores the caller's list and getComIndustries returns
	 * that same list, so a change made through either side shows in the other.
	 */
	private List<String> comIndustries;
	private String comName;
	private String comNature;
	private String comSize;
	private String comUrl;
	private String email;
	private String emailIsDisplay;
	private String fax;
	/**
	 * id is a string like every other scalar here; no format is enforced.
	 */
	private String id;
	/**
	 * Latitude and longitude are text; nothing here parses them or keeps them within coordinate
	 * ranges, and each can be set without the other.
	 */
	private String latitude;
	private String longitude;
	private String mapIsDisplay;
	private String mobile;
	private String mobileIsDisplay;
	private String qq;
	private String qqIsDisplay;
	private String telephone;
	private String telephoneIsDisplay;

	public CompanyDetailDto() {
		super();
	}

	public String getAddress() {
		return this.address;
	}

	public String getComAddress() {
		return this.comAddress;
	}

	public String getComAddressIsDisplay() {
		return this.comAddressIsDisplay;
	}

	public String getComDescription() {
		return this.comDescription;
	}

	public String getComHomepage() {
		return this.comHomepage;
	}

	public List<String> getComIndustries() {
		return this.comIndustries;
	}

	public String getComName() {
		return this.comName;
	}

	public String getComNature() {
		return this.comNature;
	}

	public String getComSize() {
		return this.comSize;
	}

	public String getComUrl() {
		return this.comUrl;
	}

	public String getEmail() {
		return this.email;
	}

	public String getEmailIsDisplay() {
		return this.emailIsDisplay;
	}

	public String getFax() {
		return this.fax;
	}

	public String getId() {
		return this.id;
	}

	public String getLatitude() {
		return this.latitude;
	}

	public String getLongitude() {
		return this.longitude;
	}

	public String getMapIsDisplay() {
		return this.mapIsDisplay;
	}

	public String getMobile() {
		return this.mobile;
	}

	public String getMobileIsDisplay() {
		return this.mobileIsDisplay;
	}

	public String getQq() {
		return this.qq;
	}

	public String getQqIsDisplay() {
		return this.qqIsDisplay;
	}

	public String getTelephone() {
		return this.telephone;
	}

	public String getTelephoneIsDisplay() {
		return this.telephoneIsDisplay;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setComAddress(String comAddress) {
		this.comAddress = comAddress;
	}

	public void setComAddressIsDisplay(String comAddressIsDisplay) {
		this.comAddressIsDisplay = comAddressIsDisplay;
	}

	public void setComDescription(String comDescription) {
		this.comDescription = comDescription;
	}

	public void setComHomepage(String comHomepage) {
		this.comHomepage = comHomepage;
	}

	public void setComIndustries(List<String> comIndustries) {
		this.comIndustries = comIndustries;
	}

	public void setComName(String comName) {
		this.comName = comName;
	}

	public void setComNature(String comNature) {
		this.comNature = comNature;
	}

	public void setComSize(String comSize) {
		this.comSize = comSize;
	}

	public void setComUrl(String comUrl) {
		this.comUrl = comUrl;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setEmailIsDisplay(String emailIsDisplay) {
		this.emailIsDisplay = emailIsDisplay;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setMapIsDisplay(String mapIsDisplay) {
		this.mapIsDisplay = mapIsDisplay;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setMobileIsDisplay(String mobileIsDisplay) {
		this.mobileIsDisplay = mobileIsDisplay;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public void setQqIsDisplay(String qqIsDisplay) {
		this.qqIsDisplay = qqIsDisplay;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public void setTelephoneIsDisplay(String telephoneIsDisplay) {
		this.telephoneIsDisplay = telephoneIsDisplay;
	}
}
