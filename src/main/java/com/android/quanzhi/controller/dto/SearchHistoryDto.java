/*
 * Pairs a SearchConditionDto with a key, a conditionText string and a count held as a String. The
 * structured condition and its text form are set separately, so nothing here keeps conditionText
 * in step with condition.
 */
package com.android.quanzhi.controller.dto;

public class SearchHistoryDto extends BaseDto {
	private String key;
	private SearchConditionDto condition;
	private String conditionText;
	private String count;
	public SearchConditionDto getCondition() {
		return condition;
	}
	public String getConditionText() {
		return conditionText;
	}
	public String getCount() {
		return count;
	}
	public String getKey() {
		return key;
	}
	public void setCondition(SearchConditionDto condition) {
		this.condition = condition;
	}
	public void setConditionText(String conditionText) {
		this.conditionText = conditionText;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public void setKey(String key) {
		this.key = key;
	}
	
}
