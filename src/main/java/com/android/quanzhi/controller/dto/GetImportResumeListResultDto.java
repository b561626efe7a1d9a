/*
 * Groups five strings, errorMsg, img, key, resumeId and type, with a list of ImportResumeListDto
 * entries, all with plain accessors. No logic links them, so errorMsg and a non-empty resumes list
 * can both be set at once.
 */
package com.android.quanzhi.controller.dto;

import java.util.List;

public class GetImportResumeListResultDto extends BaseDto {
	private String errorMsg;
	private String img;
	private String key;
	private String resumeId;
	/**
	 * Kept by reference and null until setResumes runs; getResumes returns the very list that was
	 * passed in.
	 */
	private List<ImportResumeListDto> resumes;
	private String type;

	public GetImportResumeListResultDto() {
		super();
	}

	public String getErrorMsg() {
		return this.errorMsg;
	}

	public String getImg() {
		return this.img;
	}

	public String getKey() {
		return this.key;
	}

	public String getResumeId() {
		return this.resumeId;
	}

	public List<ImportResumeListDto> getResumes() {
		return this.resumes;
	}

	public String getType() {
		return this.type;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setResumeId(String resumeId) {
		this.resumeId = resumeId;
	}

	public void setResumes(List<ImportResumeListDto> resumes) {
		this.resumes = resumes;
	}

	public void setType(String type) {
		this.type = type;
	}
}
