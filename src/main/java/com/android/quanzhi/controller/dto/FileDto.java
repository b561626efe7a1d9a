/*
 * Three string fields, fileId, fileName and name, each read from and written to the JSON key of
 * the same name by DtoSerializer.
 */
package com.android.quanzhi.controller.dto;

public class FileDto extends BaseDto {
	private String fileId;
	private String fileName;
	private String name;

	public FileDto() {
		super();
	}

	public String getFileId() {
		return this.fileId;
	}

	public void setFileId(String fileId) {
		this.fileId = fileId;
	}

	public String getFileName() {
		return this.fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
