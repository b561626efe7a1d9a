/*
 * Carries one job entry as mutable properties, each a private field with a plain getter and
 * setter. Dates, salary and the salary display flag are all Strings, and only jobProfessions is a
 * list; no method reads or changes any field but its own, so unset properties stay null.
 */
package com.android.quanzhi.controller.dto;

import java.util.List;

public class JobDto extends BaseDto {

    private String addTime; // 添加时间
    private String department; // 所属部门
    private String jobNature; // 工作性质
    private String reportTo; // 汇报对象
    /**
     * Any text is accepted, and getSalary returns the stored salary whatever this flag holds.
     */
    private String salaryIsDisplay; // 薪资是否对外显示
    private String salary; // 薪水
    private String salaryType; // 薪水类型
    private String jobTitle; // 岗位名称
    /**
     * Stored as the caller's own List, not a copy, so edits made to that list after
     * setJobProfessions are visible through getJobProfessions.
     */
    private List<String> jobProfessions; // 所属专业
    /**
     * startYear and endYear are separate Strings with no check that the end follows the start, so
     * an end earlier than the start is kept unchanged.
     */
    private String endYear; // 结束日期
    private String jobTime; // 工作时间
    private String jobDescription; // 工作描述
    private String subordinary; // 下属
    /**
     * A single String here, whereas JobDetailDto and JobModelsDto keep workPlace as a
     * List<String>, so the value cannot be copied between these classes without converting it.
     */
    private String workPlace; // 工作地点
    private String startYear; // 开始日期

    public String getAddTime() {
        return addTime;
    }

    public String getDepartment() {
        return department;
    }

    public String getEndYear() {
        return endYear;
    }

    public String getJobDescription() {
        return jobDescription;
    }

    public String getJobNature() {
        return jobNature;
    }

    public List<String> getJobProfessions() {
        return jobProfessions;
    }

    public String getJobTime() {
        return jobTime;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getReportTo() {
        return reportTo;
    }

    public String getSalary() {
        return salary;
    }

    public String getSalaryIsDisplay() {
        return salaryIsDisplay;
    }

    public String getSalaryType() {
        return salaryType;
    }

    public String getStartYear() {
        return startYear;
    }

    public String getSubordinary() {
        return subordinary;
    }

    public String getWorkPlace() {
        return workPlace;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setEndYear(String endYear) {
        this.endYear = endYear;
    }

    public void setJobDescription(String jobDescription) {
        this.jobDescription = jobDescription;
    }

    public void setJobNature(String jobNature) {
        this.jobNature = jobNature;
    }

    public void setJobProfessions(List<String> jobProfessions) {
        this.jobProfessions = jobProfessions;
    }

    public void setJobTime(String jobTime) {
        this.jobTime = jobTime;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setReportTo(String reportTo) {
        this.reportTo = reportTo;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public void setSalaryIsDisplay(String salaryIsDisplay) {
        this.salaryIsDisplay = salaryIsDisplay;
    }

    public void setSalaryType(String salaryType) {
        this.salaryType = salaryType;
    }

    public void setStartYear(String startYear) {
        this.startYear = startYear;
    }

    public void setSubordinary(String subordinary) {
        this.subordinary = subordinary;
    }

    public void setWorkPlace(String workPlace) {
        this.workPlace = workPlace;
    }

}
