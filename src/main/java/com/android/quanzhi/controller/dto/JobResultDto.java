/*
 * Holds a count and a list of JobModelsDto. DtoSerializer builds each element from the generic
 * type, and a blank count stays 0.
 */
package com.android.quanzhi.controller.dto;

import java.util.List;

public class JobResultDto extends BaseDto {
	private int count;
	private List<JobModelsDto> data;

	public JobResultDto() {
		super();
	}

	public int getCount() {
		return this.count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public List<JobModelsDto> getData() {
		return this.data;
	}

	public void setData(List<JobModelsDto> data) {
		this.data = data;
	}
}
