/*
 * Holds one string, question, mapped to the JSON key "question".
 */
package com.android.quanzhi.controller.dto;

public class ForgetPasswordResultDto extends BaseDto {
	private String question;

	public ForgetPasswordResultDto() {
		super();
	}

	public String getQuestion() {
		return this.question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}
}
