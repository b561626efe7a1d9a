/*
 * Holds one string id, read from the JSON key "id".
 */
package com.android.quanzhi.controller.dto;

public class UploadFileResultDto extends BaseDto {
	private String id;

	public UploadFileResultDto() {
		super();
	}

	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
