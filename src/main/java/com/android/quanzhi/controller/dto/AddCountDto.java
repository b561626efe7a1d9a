/*
 * Holds a count and a key as plain strings; nothing here parses the count, so null or non-numeric
 * text passes through unchanged.
 */
package com.android.quanzhi.controller.dto;

public class AddCountDto extends BaseDto {
	private String count;
	private String key;

	public AddCountDto() {
		super();
	}

	public String getCount() {
		return this.count;
	}

	public String getKey() {
		return this.key;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setKey(String key) {
		this.key = key;
	}
}
