/*
 * Pairs a SearchConditionDto with a string key; the condition is kept by reference, so later
 * changes to that object are visible through getCondition.
 */
package com.android.quanzhi.controller.dto;

public class ConditionsDto extends BaseDto {
	private SearchConditionDto condition;
	private String key;

	public ConditionsDto() {
		super();
	}

	public SearchConditionDto getCondition() {
		return this.condition;
	}

	public String getKey() {
		return this.key;
	}

	public void setCondition(SearchConditionDto condition) {
		this.condition = condition;
	}

	public void setKey(String key) {
		this.key = key;
	}
}
