/*
 * Carries a languageTest value and its scores as two free-form strings, with no parsing or
 * validation of either.
 */
package com.android.quanzhi.controller.dto;

public class TestDto extends BaseDto {
	private String languageTest;
	private String scores;
	public String getLanguageTest() {
		return languageTest;
	}
	public String getScores() {
		return scores;
	}
	public void setLanguageTest(String languageTest) {
		this.languageTest = languageTest;
	}
	public void setScores(String scores) {
		this.scores = scores;
	}

}
