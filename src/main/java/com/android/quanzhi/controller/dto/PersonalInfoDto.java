/*
 * Holds a person's profile as thirty-five String fields, each with one getter and one setter that
 * store and return the value unchanged. Because every field is text, dates, yes-or-no flags and
 * codes such as the postal code carry no type checks. No method relates one field to another, so
 * any combination of values can be stored. Fields left unset stay null, so a partly filled object
 * is normal.
 */
package com.android.quanzhi.controller.dto;

public class PersonalInfoDto extends BaseDto {

    private String address;// 详细地址
    /**
     * The birthday is split into day, month and year Strings with no check between them, so a day
     * of "31" with a month of "2" is stored as given; building a real date is up to the caller.
     */
    private String birthdayD;// 生日 天
    private String birthdayM;// 生日 月
    private String birthdayY;// 生日 年
    private String careerStatus;// 从事什么职业
    /**
     * Like isClose, isHasChild, isTest, isWorkExp, photoCheck and photoIsDisplay, this flag is a
     * String, so values beyond a yes-or-no pair can be stored and callers must agree on the
     * encoding.
     */
    private String closeRefreshResume;// 是否禁止猎头可见
    /**
     * Not computed from the other fields; filling in address or name does not change it, so it
     * must be set explicitly.
     */
    private String completeStatus;// 基本信息填写状态
    private String degree;// 最高学历
    private String email;// 电子邮件
    private String ethnicity;// 民族
    private String homePage;// 个人主页
    private String houseHold;// 户口
    private String identity;// 身份
    private String isClose;// 是否关闭该模块
    private String isHasChild;// 是否有子女
    private String isTest;// 是否接受职业测评
    /**
     * isWorkExp and startWorkTime are kept apart, so one may say there is no work experience while
     * the other holds a start time; nothing here reconciles them.
     */
    private String isWorkExp;// 是否有全职工作经验
    private String maritalStatus;// 婚姻状况
    private String mobile;// 手机
    private String msn;// MSN
    private String name;// 名字
    private String nationality;// 国籍
    /**
     * photo, photoAddTime, photoCheck and photoIsDisplay are four independent Strings; clearing
     * photo with setPhoto(null) leaves the other three unchanged.
     */
    private String photo;// 照片路径
    private String photoAddTime;// 照片添加日期
    private String photoCheck;// 照片是否审核通过
    private String photoIsDisplay;// 照片是否被公开
    private String politicalStatus;// 政治面貌
    /**
     * Held as text so leading zeros survive: a code such as "012345" keeps its first 0, which an
     * int field would drop, turning it into 12345.
     */
    private String postalCode;// 邮编
    private String qq;// QQ号码
    private String residenceCity;// 所在城市
    private String sex;// 性别
    private String sourceRegion;// 个人信息来源地
    private String startWorkTime;// 开始工作时间
    /**
     * telephone and mobile are separate fields with no format check, so either may hold any text
     * or null without affecting the other.
     */
    private String telephone;// 固定电话
    private String userId;// 用户id

    public String getAddress() {
        return address;
    }

    public String getBirthdayD() {
        return birthdayD;
    }

    public String getBirthdayM() {
        return birthdayM;
    }

    public String getBirthdayY() {
        return birthdayY;
    }

    public String getCareerStatus() {
        return careerStatus;
    }

    public String getCloseRefreshResume() {
        return closeRefreshResume;
    }

    public String getCompleteStatus() {
        return completeStatus;
    }

    public String getDegree() {
        return degree;
    }

    public String getEmail() {
        return email;
    }

    public String getEthnicity() {
        return ethnicity;
    }

    public String getHomePage() {
        return homePage;
    }

    public String getHouseHold() {
        return houseHold;
    }

    public String getIdentity() {
        return identity;
    }

    public String getIsClose() {
        return isClose;
    }

    public String getIsHasChild() {
        return isHasChild;
    }

    public String getIsTest() {
        return isTest;
    }

    public String getIsWorkExp() {
        return isWorkExp;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMsn() {
        return msn;
    }

    public String getName() {
        return name;
    }

    public String getNationality() {
        return nationality;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPhotoAddTime() {
        return photoAddTime;
    }

    public String getPhotoCheck() {
        return photoCheck;
    }

    public String getPhotoIsDisplay() {
        return photoIsDisplay;
    }

    public String getPoliticalStatus() {
        return politicalStatus;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getQq() {
        return qq;
    }

    public String getResidenceCity() {
        return residenceCity;
    }

    public String getSex() {
        return sex;
    }

    public String getSourceRegion() {
        return sourceRegion;
    }

    public String getStartWorkTime() {
        return startWorkTime;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getUserId() {
        return userId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Each birthday setter replaces only its own part, so changing the month keeps the stored day
     * and year.
     */
    public void setBirthdayD(String birthdayD) {
        this.birthdayD = birthdayD;
    }

    public void setBirthdayM(String birthdayM) {
        this.birthdayM = birthdayM;
    }

    public void setBirthdayY(String birthdayY) {
        this.birthdayY = birthdayY;
    }

    public void setCareerStatus(String careerStatus) {
        this.careerStatus = careerStatus;
    }

    public void setCloseRefreshResume(String closeRefreshResume) {
        this.closeRefreshResume = closeRefreshResume;
    }

    public void setCompleteStatus(String completeStatus) {
        this.completeStatus = completeStatus;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEthnicity(String ethnicity) {
        this.ethnicity = ethnicity;
    }

    public void setHomePage(String homePage) {
        this.homePage = homePage;
    }

    public void setHouseHold(String houseHold) {
        this.houseHold = houseHold;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setIsClose(String isClose) {
        this.isClose = isClose;
    }

    public void setIsHasChild(String isHasChild) {
        this.isHasChild = isHasChild;
    }

    public void setIsTest(String isTest) {
        this.isTest = isTest;
    }

    public void setIsWorkExp(String isWorkExp) {
        this.isWorkExp = isWorkExp;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMsn(String msn) {
        this.msn = msn;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    /**
     * Takes the path exactly as given; nothing here checks that it is non-empty or that
     * photoAddTime is updated with it.
     */
    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPhotoAddTime(String photoAddTime) {
        this.photoAddTime = photoAddTime;
    }

    public void setPhotoCheck(String photoCheck) {
        this.photoCheck = photoCheck;
    }

    public void setPhotoIsDisplay(String photoIsDisplay) {
        this.photoIsDisplay = photoIsDisplay;
    }

    public void setPoliticalStatus(String politicalStatus) {
        this.politicalStatus = politicalStatus;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setResidenceCity(String residenceCity) {
        this.residenceCity = residenceCity;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSourceRegion(String sourceRegion) {
        this.sourceRegion = sourceRegion;
    }

    public void setStartWorkTime(String startWorkTime) {
        this.startWorkTime = startWorkTime;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
