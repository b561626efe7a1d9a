/*
 * Holds a total count and a list of CompanyJobListDto. DtoSerializer converts each array element
 * to that type, and a blank count leaves 0.
 */
package com.android.quanzhi.controller.dto;

import java.util.List;

public class CompanyJobResultDto extends BaseDto {
	private int count;
	private List<CompanyJobListDto> data;

	public CompanyJobResultDto() {
		super();
	}

	public int getCount() {
		return this.count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public List<CompanyJobListDto> getData() {
		return this.data;
	}

	public void setData(List<CompanyJobListDto> data) {
		this.data = data;
	}
}
