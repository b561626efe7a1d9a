/*
 * Describes one language entry, with its name, readWrite and listenSpeak levels, a completion
 * status, repeatId and a list of TestDto items, all set and read through plain accessors.
 */
package com.android.quanzhi.controller.dto;

import java.util.List;

public class LanguageDto extends BaseDto {

	 private String completeStatus;
	 private String readWrite;
	 private String language;
	 private String repeatId;
	 private String listenSpeak;
	 /**
	  * Stored by reference; null means setTestList was never called, while an empty list means it
	  * was called with no items.
	  */
	 private List<TestDto> testList;
	 
	public String getCompleteStatus() {
		return completeStatus;
	}
	public String getReadWrite() {
		return readWrite;
	}
	public String getLanguage() {
		return language;
	}
	public String getRepeatId() {
		return repeatId;
	}
	public String getListenSpeak() {
		return listenSpeak;
	}
	public List<TestDto> getTestList() {
		return testList;
	}
	public void setCompleteStatus(String completeStatus) {
		this.completeStatus = completeStatus;
	}
	public void setReadWrite(String readWrite) {
		this.readWrite = readWrite;
	}
	public void setLanguage(String language) {
		this.language = language;
	}
	public void setRepeatId(String repeatId) {
		this.repeatId = repeatId;
	}
	public void setListenSpeak(String listenSpeak) {
		this.listenSpeak = listenSpeak;
	}
	public void setTestList(List<TestDto> testList) {
		this.testList = testList;
	}

}
