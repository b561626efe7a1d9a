/*
 * Gathers the settings for nine resume sections, one typed object per section: attachments,
 * education, language, pasted text, personal info, self-assessment, target job, uploaded file and
 * work experience. The attachment, pasted-text, education and language types each pair a child of
 * per-field settings with the section's own display and require strings. ResumeField holds five of
 * these objects, one per resume kind.
 */
package com.android.quanzhi.controller.dto;

public class ResumeFieldDto extends BaseDto {

	private ResumeAttachmentsField attachments;
	private ResumeEducationField education;
	private ResumeLanguageField language;
	/**
	 * The field name pasteTextResume differs from its type ResumeCopyField, and the accessor names
	 * follow the field name, not the type name.
	 */
	private ResumeCopyField pasteTextResume;
	private ResumePersonalInfoField personalInfo;
	private ResumeSelfAssessmentField selfAssessment;
	private ResumeTargetJobField targetJob;
	private ResumeUploadField uploadFileResume;
	private ResumeWorkExperienceField workExperience;
	public ResumeAttachmentsField getAttachments() {
		return attachments;
	}
	public ResumeEducationField getEducation() {
		return education;
	}
	public ResumeLanguageField getLanguage() {
		return language;
	}
	public ResumeCopyField getPasteTextResume() {
		return pasteTextResume;
	}
	public ResumePersonalInfoField getPersonalInfo() {
		return personalInfo;
	}
	public ResumeSelfAssessmentField getSelfAssessment() {
		return selfAssessment;
	}
	public ResumeTargetJobField getTargetJob() {
		return targetJob;
	}
	public ResumeUploadField getUploadFileResume() {
		return uploadFileResume;
	}
	public ResumeWorkExperienceField getWorkExperience() {
		return workExperience;
	}
	/**
	 * Setters store references directly; an unset section stays null, so readers must check it
	 * before calling getChild.
	 */
	public void setAttachments(ResumeAttachmentsField attachments) {
		this.attachments = attachments;
	}
	public void setEducation(ResumeEducationField education) {
		this.education = education;
	}
	public void setLanguage(ResumeLanguageField language) {
		this.language = language;
	}
	public void setPasteTextResume(ResumeCopyField pasteTextResume) {
		this.pasteTextResume = pasteTextResume;
	}
	public void setPersonalInfo(ResumePersonalInfoField personalInfo) {
		this.personalInfo = personalInfo;
	}
	public void setSelfAssessment(ResumeSelfAssessmentField selfAssessment) {
		this.selfAssessment = selfAssessment;
	}
	public void setTargetJob(ResumeTargetJobField targetJob) {
		this.targetJob = targetJob;
	}
	public void setUploadFileResume(ResumeUploadField uploadFileResume) {
		this.uploadFileResume = uploadFileResume;
	}
	public void setWorkExperience(ResumeWorkExperienceField workExperience) {
		this.workExperience = workExperience;
	}
	
	
}
