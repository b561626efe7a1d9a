/*
 * Wraps a single string identifier, unRegUserId, in a bean with one getter and one setter.
 */
package com.android.quanzhi.controller.dto;

public class UnRegUserIdDto extends BaseDto {
	private String unRegUserId;

	public String getUnRegUserId() {
		return unRegUserId;
	}

	public void setUnRegUserId(String unRegUserId) {
		this.unRegUserId = unRegUserId;
	}
	

}
