/*
 * Stores two ints, scrollPostion and scrollTop, with plain accessors. Because both are primitives,
 * each reads as 0 until it is set.
 */
package com.android.quanzhi.controller.dto;

public class SdcardListPositionDto extends BaseDto{
	private int scrollPostion;
	private int scrollTop;
	public int getScrollPostion() {
		return scrollPostion;
	}
	public int getScrollTop() {
		return scrollTop;
	}
	public void setScrollPostion(int scrollPostion) {
		this.scrollPostion = scrollPostion;
	}
	public void setScrollTop(int scrollTop) {
		this.scrollTop = scrollTop;
	}
	

}
