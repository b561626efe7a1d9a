/*
 * Lists per-field settings for the language section: five ResumeFielChildDto values, for the
 * language, a language test, listening and speaking, reading and writing, and scores.
 * ResumeLanguageField nests this object as its child.
 */
package com.android.quanzhi.controller.dto;

public class ResumeLanguageChildField extends BaseDto {

	private ResumeFielChildDto language;
	private ResumeFielChildDto languageTest;
	private ResumeFielChildDto listenSpeak;
	private ResumeFielChildDto readWrite;
	private ResumeFielChildDto scores;
	public ResumeFielChildDto getLanguage() {
		return language;
	}
	public ResumeFielChildDto getLanguageTest() {
		return languageTest;
	}
	public ResumeFielChildDto getListenSpeak() {
		return listenSpeak;
	}
	public ResumeFielChildDto getReadWrite() {
		return readWrite;
	}
	public ResumeFielChildDto getScores() {
		return scores;
	}
	/**
	 * Each setter swaps only its own reference; fields left unset stay null, so callers must check
	 * before reading display or require.
	 */
	public void setLanguage(ResumeFielChildDto language) {
		this.language = language;
	}
	public void setLanguageTest(ResumeFielChildDto languageTest) {
		this.languageTest = languageTest;
	}
	public void setListenSpeak(ResumeFielChildDto listenSpeak) {
		this.listenSpeak = listenSpeak;
	}
	public void setReadWrite(ResumeFielChildDto readWrite) {
		this.readWrite = readWrite;
	}
	public void setScores(ResumeFielChildDto scores) {
		this.scores = scores;
	}
	
	
}
