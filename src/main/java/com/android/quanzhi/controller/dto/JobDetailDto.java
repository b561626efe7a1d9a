/*
 * Holds the details of one job posting as mutable properties, each a private field with a plain
 * getter and setter, in a class that extends BaseDto. Every field that is not a list is a String,
 * even flags, counts and coordinates, and the three multi-valued properties (industry, degree and
 * work place) are List<String>. No method reads or changes any field but its own, so properties
 * may be set in any order. Any property left unset stays null.
 */
package com.android.quanzhi.controller.dto;

import java.util.List;

public class JobDetailDto extends BaseDto {

    /**
     * Every field starts as null and stays so until its setter runs; no method here fills in a
     * default or validates a value.
     */
    private String branch;// 分公司
    private String comUrl;// 公司网址
    private String customComDesc;// 公司描述
    /**
     * Kept as the very List the caller passes in, not a copy, so later changes to that list show
     * through getCustomComIndustry; degree and workPlace are stored the same way.
     */
    private List<String> customComIndustry;// 公司行业
    private String customComName;// 公司用户名
    private String customComNature;// 公司性质
    private String customComSize;// 公司规模
    private List<String> degree;// 学历要求
    /**
     * A String rather than a boolean, so any text or null is accepted here and its meaning is left
     * to the reader; isPractice, listenAble, writeAble and salaryDisplay are stored the same way.
     */
    private String displayMap;// 地图是否显示
    private String id;// 工作id
    private String inviteNum;// 招聘人数
    private String isPractice;// 是否是实习
    private String jobDescribe;// 工作描述
    private String jobTitle;// 工作名称
    private String jobType;
    private String language;// 语言要求
    /**
     * Coordinates are held as text, so nothing here checks range or number format; a caller that
     * needs numbers must parse latitude and longitude itself, for example turning "31.2" into
     * 31.2.
     */
    private String latitude;// 纬度
    private String listenAble;// 听
    private String longitude;// 经度
    private String otherTreatment;
    private String parentComId;// 公司id
    /**
     * salary and salaryDisplay are independent fields: setting one never changes or hides the
     * other, and getSalary returns the stored value whatever salaryDisplay holds.
     */
    private String salary;
    private String salaryDisplay;// 是否展示
    private String userSave;
    private String whoJob;
    private String workExperence;// 工作经验
    private List<String> workPlace;
    private String writeAble;

    public String getBranch() {
        return branch;
    }

    /**
     * Reads comAddress, which is declared further down beside its setter; Java lets a method use a
     * field declared later in the class, so this order has no effect.
     */
    public String getComAddress() {
        return comAddress;
    }

    public String getComUrl() {
        return comUrl;
    }

    public String getCustomComDesc() {
        return customComDesc;
    }

    public List<String> getCustomComIndustry() {
        return customComIndustry;
    }

    public String getCustomComName() {
        return customComName;
    }

    public String getCustomComNature() {
        return customComNature;
    }

    public String getCustomComSize() {
        return customComSize;
    }

    public List<String> getDegree() {
        return degree;
    }

    public String getDisplayMap() {
        return displayMap;
    }

    public String getId() {
        return id;
    }

    public String getInviteNum() {
        return inviteNum;
    }

    public String getIsPractice() {
        return isPractice;
    }

    public String getJobDescribe() {
        return jobDescribe;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getJobType() {
        return jobType;
    }

    public String getLanguage() {
        return language;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getListenAble() {
        return listenAble;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getOtherTreatment() {
        return otherTreatment;
    }

    public String getParentComId() {
        return parentComId;
    }

    public String getSalary() {
        return salary;
    }

    public String getSalaryDisplay() {
        return salaryDisplay;
    }

    public String getUserSave() {
        return userSave;
    }

    public String getWhoJob() {
        return whoJob;
    }

    public String getWorkExperence() {
        return workExperence;
    }

    public List<String> getWorkPlace() {
        return workPlace;
    }

    public String getWriteAble() {
        return writeAble;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    /**
     * Declared here rather than with the other fields, but it is an ordinary instance field like
     * them, null until setComAddress runs.
     */
    private String comAddress; // 公司地址

    public void setComAddress(String comAddress) {
        this.comAddress = comAddress;
    }

    public void setComUrl(String comUrl) {
        this.comUrl = comUrl;
    }

    public void setCustomComDesc(String customComDesc) {
        this.customComDesc = customComDesc;
    }

    /**
     * Assigns the argument as is, so passing null clears the industry list and passing a shared
     * list makes this object see that list's later edits.
     */
    public void setCustomComIndustry(List<String> customComIndustry) {
        this.customComIndustry = customComIndustry;
    }

    public void setCustomComName(String customComName) {
        this.customComName = customComName;
    }

    public void setCustomComNature(String customComNature) {
        this.customComNature = customComNature;
    }

    public void setCustomComSize(String customComSize) {
        this.customComSize = customComSize;
    }

    public void setDegree(List<String> degree) {
        this.degree = degree;
    }

    public void setDisplayMap(String displayMap) {
        this.displayMap = displayMap;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInviteNum(String inviteNum) {
        this.inviteNum = inviteNum;
    }

    public void setIsPractice(String isPractice) {
        this.isPractice = isPractice;
    }

    public void setJobDescribe(String jobDescribe) {
        this.jobDescribe = jobDescribe;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setListenAble(String listenAble) {
        this.listenAble = listenAble;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setOtherTreatment(String otherTreatment) {
        this.otherTreatment = otherTreatment;
    }

    public void setParentComId(String parentComId) {
        this.parentComId = parentComId;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public void setSalaryDisplay(String salaryDisplay) {
        this.salaryDisplay = salaryDisplay;
    }

    public void setUserSave(String userSave) {
        this.userSave = userSave;
    }

    public void setWhoJob(String whoJob) {
        this.whoJob = whoJob;
    }

    public void setWorkExperence(String workExperence) {
        this.workExperence = workExperence;
    }

    public void setWorkPlace(List<String> workPlace) {
        this.workPlace = workPlace;
    }

    public void setWriteAble(String writeAble) {
        this.writeAble = writeAble;
    }

}
