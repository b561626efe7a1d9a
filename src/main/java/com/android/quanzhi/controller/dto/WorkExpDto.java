/*
 * Groups a list of WorkDto entries with a completeStatus string to form the whole work-experience
 * section; the list is stored by reference.
 */
package com.android.quanzhi.controller.dto;

import java.util.List;

public class WorkExpDto extends BaseDto {

	private String completeStatus;
	private List<WorkDto> work;

	public String getCompleteStatus() {
		return completeStatus;
	}

	public List<WorkDto> getWork() {
		return work;
	}

	public void setCompleteStatus(String completeStatus) {
		this.completeStatus = completeStatus;
	}

	public void setWork(List<WorkDto> work) {
		this.work = work;
	}

}
