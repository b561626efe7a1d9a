package com.android.quanzhi.view.widgets;

/**
 * 刷新header view 监听器接口
 * 
 */
public interface OnHeaderRefreshListener {

	/**
	 * header refresh.
	 * 
	 * @param view
	 */
	public void onHeaderRefresh(PullToRefreshView view);
}
