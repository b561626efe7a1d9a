/*
 * Holds one entry of industry data as nine fields with plain accessors. Children is a list of
 * strings, not nested IndustryMainDto objects, and is kept by reference.
 */
package com.android.quanzhi.controller.dto;

import java.util.List;

public class IndustryMainDto extends BaseDto {
	/**
	 * Apart from id, the fields start with a capital letter while the accessors follow the usual
	 * getX/setX form, so getChildren exposes Children and getDataName exposes DataName; renaming a
	 * field does not rename its accessors.
	 */
	private List<String> Children;
	private String DataName;
	private String DataNameEn;
	private String DataType;
	private String DataValue;
	private String IndustryName;
	private String OrderBy;
	/**
	 * ParentValue and OrderBy are plain strings; nothing here looks up a parent or sorts by
	 * OrderBy.
	 */
	private String ParentValue;
	private String id;

	public IndustryMainDto() {
		super();
	}

	public List<String> getChildren() {
		return this.Children;
	}

	public String getDataName() {
		return this.DataName;
	}

	public String getDataNameEn() {
		return this.DataNameEn;
	}

	public String getDataType() {
		return this.DataType;
	}

	public String getDataValue() {
		return this.DataValue;
	}

	public String getId() {
		return this.id;
	}

	public String getIndustryName() {
		return this.IndustryName;
	}

	public String getOrderBy() {
		return this.OrderBy;
	}

	public String getParentValue() {
		return this.ParentValue;
	}

	public void setChildren(List<String> children) {
		this.Children = children;
	}

	public void setDataName(String dataName) {
		this.DataName = dataName;
	}

	public void setDataNameEn(String dataNameEn) {
		this.DataNameEn = dataNameEn;
	}

	public void setDataType(String dataType) {
		this.DataType = dataType;
	}

	public void setDataValue(String dataValue) {
		this.DataValue = dataValue;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIndustryName(String industryName) {
		this.IndustryName = industryName;
	}

	public void setOrderBy(String orderBy) {
		this.OrderBy = orderBy;
	}

	public void setParentValue(String parentValue) {
		this.ParentValue = parentValue;
	}
}
