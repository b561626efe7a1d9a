/*
 * Lists the per-field settings of the education section, one ResumeFielChildDto for each of nine
 * fields such as school name, degree, major and period. ResumeEducationField nests this object as
 * its child, so each education field can carry its own display and require strings underneath the
 * section-level pair.
 */
package com.android.quanzhi.controller.dto;

public class ResumeEducationChildField extends BaseDto {

	/**
	 * All nine fields share one type, so a field that was never set is null and callers must check
	 * it before reading its display or require value.
	 */
	private ResumeFielChildDto classMember;
	private ResumeFielChildDto classRank;
	private ResumeFielChildDto degree;
	private ResumeFielChildDto description;
	private ResumeFielChildDto isStudentCadre;
	private ResumeFielChildDto majorCategory;
	private ResumeFielChildDto majorName;
	private ResumeFielChildDto period;
	private ResumeFielChildDto schoolName;
	public ResumeFielChildDto getClassMember() {
		return classMember;
	}
	public ResumeFielChildDto getClassRank() {
		return classRank;
	}
	public ResumeFielChildDto getDegree() {
		return degree;
	}
	public ResumeFielChildDto getDescription() {
		return description;
	}
	/**
	 * 学生干部经验
	 */
	public ResumeFielChildDto getIsStudentCadre() {
		return isStudentCadre;
	}
	public ResumeFielChildDto getMajorCategory() {
		return majorCategory;
	}
	public ResumeFielChildDto getMajorName() {
		return majorName;
	}
	public ResumeFielChildDto getPeriod() {
		return period;
	}
	public ResumeFielChildDto getSchoolName() {
		return schoolName;
	}
	/**
	 * Each setter replaces only its own reference; setting one field leaves the other eight
	 * untouched.
	 */
	public void setClassMember(ResumeFielChildDto classMember) {
		this.classMember = classMember;
	}
	public void setClassRank(ResumeFielChildDto classRank) {
		this.classRank = classRank;
	}
	public void setDegree(ResumeFielChildDto degree) {
		this.degree = degree;
	}
	public void setDescription(ResumeFielChildDto description) {
		this.description = description;
	}
	public void setIsStudentCadre(ResumeFielChildDto isStudentCadre) {
		this.isStudentCadre = isStudentCadre;
	}
	public void setMajorCategory(ResumeFielChildDto majorCategory) {
		this.majorCategory = majorCategory;
	}
	public void setMajorName(ResumeFielChildDto majorName) {
		this.majorName = majorName;
	}
	public void setPeriod(ResumeFielChildDto period) {
		this.period = period;
	}
	public void setSchoolName(ResumeFielChildDto schoolName) {
		this.schoolName = schoolName;
	}
	
	
}
