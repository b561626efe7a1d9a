package com.android.quanzhi.view.widgets;

import android.view.View;

/**
 * 单击视图移除事件的回调接口
 * 
 */
public interface OnViewRemovedListener {

	/**
	 * 单击视图移除回调方法
	 * 
	 * @param removedView
	 */
	public void onViewRemoved(View removedView);
}
