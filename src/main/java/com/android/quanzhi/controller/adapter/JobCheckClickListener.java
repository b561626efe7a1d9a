/*
 * Click handler bound to one row's check image: it logs an analytics event, then flips that row's
 * checked flag in the owning SearchJobListAdapter, which redraws the list.
 */
package com.android.quanzhi.controller.adapter;

import android.view.View;

import com.android.quanzhi.module.track.SearchJobIds;

class JobCheckClickListener implements View.OnClickListener
{

	private final int				position;
	final SearchJobListAdapter	owner;

	JobCheckClickListener(SearchJobListAdapter searchJobListAdapter, int position)
	{
		owner = searchJobListAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View v)
	{
		com.umeng.analytics.MobclickAgent.onEvent(owner.context, SearchJobIds.code10130);
		owner.toggleChecked(position);
	}

}
