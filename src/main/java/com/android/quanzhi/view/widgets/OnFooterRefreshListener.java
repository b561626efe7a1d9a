package com.android.quanzhi.view.widgets;

/**
 * 刷新footer view 监听器接口
 * 
 */
public interface OnFooterRefreshListener {

	/**
	 * footer refresh.
	 * 
	 * @param view
	 */
	public void onFooterRefresh(PullToRefreshView view);
}
