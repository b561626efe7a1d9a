/*
 * Holds a code and a user id as strings; DtoSerializer maps each field to the JSON key of the same
 * name.
 */
package com.android.quanzhi.controller.dto;

public class AnswerQuestionResultDto extends BaseDto {
	private String code;
	private String userId;

	public AnswerQuestionResultDto() {
		super();
	}

	public String getCode() {
		return this.code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getUserId() {
		return this.userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
