/*
 * On click, shows the owner's list and hides its network error view. It then sends message code 33
 * to the owner's handler and marks the owner as loading.
 */
package com.android.quanzhi.controller.adapter;

import android.view.View;

class ToggleVisibilityClickListener implements View.OnClickListener
{
	final DetailPagerAdapter	owner;

	ToggleVisibilityClickListener(DetailPagerAdapter detailPagerAdapter)
	{
		owner = detailPagerAdapter;
	}

	@Override
	public void onClick(View v)
	{
		owner.listView.setVisibility(View.VISIBLE);
		owner.networkErrorView.setVisibility(View.GONE);
		owner.handler.sendEmptyMessage(33);
		owner.isLoading = true;
	}

}
