/*
 * Holds one node of a tree of values, with Chinese and English display names, a value, its
 * parent's value and child nodes, and picks a display name by language.
 */
package com.android.quanzhi.controller.dto;

import com.android.quanzhi.controller.constant.FilterConstants;

import java.util.List;

public class RegularDto extends BaseDto{

	/**
	 * Child nodes of the same type; null until setChildren is called.
	 */
	private List<RegularDto> Children;
	private String DataName;
	private String DataNameEn;
	private String DataValue;
	private String ParentValue;
	public List<RegularDto> getChildren() {
		return Children;
	}
	public String getDataName() {
		return DataName;
	}
	
	/**
	 * Only an exact match with the Chinese language constant returns the Chinese name; any other
	 * code returns the English one, and a null lang throws NullPointerException.
	 */
	public String getDataNameByLanguage(String lang){
		if(lang.equals(FilterConstants.LANGUAGE_CHINESE))
			return DataName;
		else 
			return DataNameEn;
	}
	
	public String getDataNameEn() {
		return DataNameEn;
	}
	public String getDataValue() {
		return DataValue;
	}
	public String getParentValue() {
		return ParentValue;
	}
	public void setChildren(List<RegularDto> children) {
		Children = children;
	}
	public void setDataName(String dataName) {
		DataName = dataName;
	}
	public void setDataNameEn(String dataNameEn) {
		DataNameEn = dataNameEn;
	}
	public void setDataValue(String dataValue) {
		DataValue = dataValue;
	}
	public void setParentValue(String parentValue) {
		ParentValue = parentValue;
	}
	
}
