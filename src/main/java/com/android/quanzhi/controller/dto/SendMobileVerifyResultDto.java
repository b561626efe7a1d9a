/*
 * Holds one int, num; a blank JSON value leaves it 0.
 */
package com.android.quanzhi.controller.dto;

public class SendMobileVerifyResultDto extends BaseDto {
	private int num;

	public SendMobileVerifyResultDto() {
		super();
	}

	public int getNum() {
		return this.num;
	}

	public void setNum(int num) {
		this.num = num;
	}
}
