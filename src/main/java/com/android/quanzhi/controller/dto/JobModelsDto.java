/*
 * Carries one job as it appears in a list, with company, salary, location and the user's apply and
 * save data, as mutable properties behind plain getters and setters. The company is described
 * twice, once by comName, companyNature and companySize and once by the customCom fields, and
 * nothing here picks between them. Three fields are List<String> and the rest are Strings. No
 * method touches more than its own field, so any subset may be filled while the rest stay null.
 */
package com.android.quanzhi.controller.dto;

import java.util.List;

public class JobModelsDto extends BaseDto {

    /**
     * applyDate and applyJobAddTime are separate Strings; neither is derived from the other here,
     * so a caller must set each one it needs.
     */
    private String applyDate;// 投递时间
    private String applyJobAddTime;// 求职投递投给职位时间
    private String branch;// 是否是分公司
    private String comName;// 公司名
    private String companyInfo;// 公司详细类型
    private String companyNature;// 公司性质
    private String companySize;// 公司规模
    /**
     * Kept alongside comName rather than replacing it; each getter returns only its own field, so
     * choosing which name to show is up to the caller.
     */
    private String customComName;// 用户设置的公司名
    private String customComNature;// 公司性质
    private String customComSize;// 公司大小
    private List<String> degree;// 学历要求
    private String displayMap;// 是否显示地图
    private String id;// 工作id
    private String jobInfo;// 工作类型
    private String jobTitle;// 工作标题
    private String lastPubTime;// 最后发表时间
    /**
     * Latitude and longitude are Strings here, while LocationDto keeps lat and lon as double; code
     * that copies them across must parse them, e.g. Double.parseDouble("116.4") gives 116.4 and
     * throws NumberFormatException on text that is not a number.
     */
    private String latitude;// 纬度
    private String longitude;// 经度
    private String parentComId;// 公司id
    private String salary;// 工资
    private String salaryDisplay;// 工资是否显示
    /**
     * Starts null, and the class does not tie it to saveJobAddTime, so either one may be set
     * without the other.
     */
    private String saveId;// 如果已经保存则返回保存的id
    private String saveJobAddTime;// 求职收藏投给职位时间
    /**
     * Held as its own String and not computed from lastPubTime or any other field, so it keeps its
     * old value if lastPubTime changes and showTime is not set again.
     */
    private String showTime;// 格式化时间显示
    /**
     * This list, like degree and workPlace, is stored by reference: the setter keeps the caller's
     * List and the getter hands back that same List.
     */
    private List<String> topImage;// 顶级公司图标
    private String workExperence;// 工作经验
    /**
     * workPlace and workPlaceName are filled independently; nothing keeps the list and the single
     * name in step.
     */
    private List<String> workPlace;// 城市名
    private String workPlaceName;// 详细地区城市名

    public String getApplyDate() {
        return applyDate;
    }

    public String getApplyJobAddTime() {
        return applyJobAddTime;
    }

    public String getBranch() {
        return branch;
    }

    public String getComName() {
        return comName;
    }

    public String getCompanyInfo() {
        return companyInfo;
    }

    public String getCompanyNature() {
        return companyNature;
    }

    public String getCompanySize() {
        return companySize;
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

    public String getJobInfo() {
        return jobInfo;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getLastPubTime() {
        return lastPubTime;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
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

    public String getSaveId() {
        return saveId;
    }

    public String getSaveJobAddTime() {
        return saveJobAddTime;
    }

    public String getShowTime() {
        return showTime;
    }

    public List<String> getTopImage() {
        return topImage;
    }

    public String getWorkExperence() {
        return workExperence;
    }

    public List<String> getWorkPlace() {
        return workPlace;
    }

    public String getWorkPlaceName() {
        return workPlaceName;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public void setApplyJobAddTime(String applyJobAddTime) {
        this.applyJobAddTime = applyJobAddTime;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public void setCompanyInfo(String companyInfo) {
        this.companyInfo = companyInfo;
    }

    public void setCompanyNature(String companyNature) {
        this.companyNature = companyNature;
    }

    public void setCompanySize(String companySize) {
        this.companySize = companySize;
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

    public void setJobInfo(String jobInfo) {
        this.jobInfo = jobInfo;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setLastPubTime(String lastPubTime) {
        this.lastPubTime = lastPubTime;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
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

    public void setSaveId(String saveId) {
        this.saveId = saveId;
    }

    public void setSaveJobAddTime(String saveJobAddTime) {
        this.saveJobAddTime = saveJobAddTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    /**
     * Assigns the argument directly, so null clears the field and an empty list is kept as empty
     * rather than treated as unset.
     */
    public void setTopImage(List<String> topImage) {
        this.topImage = topImage;
    }

    public void setWorkExperence(String workExperence) {
        this.workExperence = workExperence;
    }

    public void setWorkPlace(List<String> workPlace) {
        this.workPlace = workPlace;
    }

    public void setWorkPlaceName(String workPlaceName) {
        this.workPlaceName = workPlaceName;
    }

}
