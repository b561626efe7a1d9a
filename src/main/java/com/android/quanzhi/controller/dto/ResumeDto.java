/*
 * Holds one resume as a tree of section objects (personal information, target job, education,
 * work, languages, self-assessment, attachments, an uploaded file and a ResumePastDto) alongside
 * identifying strings. Each section is its own DTO, so a section that was never set is null rather
 * than an empty object, and readers must check before walking into it. Flags such as isDefault and
 * isCheck are plain strings, so any text a caller sets is accepted and its meaning is left to that
 * caller. ResumeDetailDto holds two of these objects.
 */
package com.android.quanzhi.controller.dto;

public class ResumeDto extends BaseDto{
	/**
	 * 数据来源
	 */
	private String source;
	/**
	 * Owner and identifying strings; none are validated, trimmed or normalised when set.
	 */
	private String userId;
	private String identity;
	private String name;
	private String type;
	/**
	 * Kept as a String rather than a boolean, so null, empty text and any other value are all
	 * possible here.
	 */
	private String isDefault;
	private String isCheck;
	/**
	 * 个人信息
	 */
	private PersonalInfoDto personalInformation;
	/**
	 * 求职意向
	 */
	private TargetJob targetJob;
	/**
	 * 教育背景
	 */
	private EducationDto educationBackground;
	/**
	 * 工作经历
	 */
	private WorkExpDto workExperience;
	/**
	 * 语言能力
	 */
	private LanguageCapabilityDto languageCapability;
	/**
	 * 自我评价
	 */
	private SelfAssDto selfAssessment;
	/**
	 * 附件
	 */
	private ResumeAttchmentsDto attachment;

	/**
	 * 上传文件和粘贴文本简历
	 */

	private ResumeUploadFileDto uploadFile;
	/**
	 * Same ResumePastDto type that ResumeCopyResultDto carries, so content, completeStatus and
	 * repeatId travel with the resume.
	 */
	private ResumePastDto pastResume;
	
	
	public ResumeAttchmentsDto getAttachment() {
		return attachment;
	}
	public EducationDto getEducationBackground() {
		return educationBackground;
	}
	public String getIdentity() {
		return identity;
	}
	public String getIsCheck() {
		return isCheck;
	}
	public String getIsDefault() {
		return isDefault;
	}
	public LanguageCapabilityDto getLanguageCapability() {
		return languageCapability;
	}
	public String getName() {
		return name;
	}
	public ResumePastDto getPastResume() {
		return pastResume;
	}
	public PersonalInfoDto getPersonalInformation() {
		return personalInformation;
	}
	public SelfAssDto getSelfAssessment() {
		return selfAssessment;
	}
	public String getSource() {
		return source;
	}
	public TargetJob getTargetJob() {
		return targetJob;
	}
	public String getType() {
		return type;
	}
	public ResumeUploadFileDto getUploadFile() {
		return uploadFile;
	}
	public String getUserId() {
		return userId;
	}
	public WorkExpDto getWorkExperience() {
		return workExperience;
	}
	/**
	 * These setters store the given reference directly with no copy, so a section object the
	 * caller still holds stays shared with this resume.
	 */
	public void setAttachment(ResumeAttchmentsDto attachment) {
		this.attachment = attachment;
	}
	public void setEducationBackground(EducationDto educationBackground) {
		this.educationBackground = educationBackground;
	}
	public void setIdentity(String identity) {
		this.identity = identity;
	}
	public void setIsCheck(String isCheck) {
		this.isCheck = isCheck;
	}
	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}
	public void setLanguageCapability(LanguageCapabilityDto languageCapability) {
		this.languageCapability = languageCapability;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPastResume(ResumePastDto pastResume) {
		this.pastResume = pastResume;
	}
	public void setPersonalInformation(PersonalInfoDto personalInformation) {
		this.personalInformation = personalInformation;
	}
	public void setSelfAssessment(SelfAssDto selfAssessment) {
		this.selfAssessment = selfAssessment;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public void setTargetJob(TargetJob targetJob) {
		this.targetJob = targetJob;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setUploadFile(ResumeUploadFileDto uploadFile) {
		this.uploadFile = uploadFile;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setWorkExperience(WorkExpDto workExperience) {
		this.workExperience = workExperience;
	}
	
}
