/*
 * Holds a key string and a sort string with plain accessors, and neither value is checked.
 */
package com.android.quanzhi.controller.dto;

public class SearchOrderDto extends BaseDto{
	private String key;
	private String sort;
	public String getKey() {
		return key;
	}
	public String getSort() {
		return sort;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public void setSort(String sort) {
		this.sort = sort;
	}
}
