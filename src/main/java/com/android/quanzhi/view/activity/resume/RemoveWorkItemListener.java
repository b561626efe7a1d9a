/*
 * Removes a work-experience entry when its delete control is clicked. Each removal is logged as an
 * analytics event.
 */
package com.android.quanzhi.view.activity.resume;

import android.view.View;

import com.android.quanzhi.module.track.SearchJobIds;
import com.umeng.analytics.MobclickAgent;

class RemoveWorkItemListener implements View.OnClickListener {
	final EditWorkExperienceActivity activity;

	RemoveWorkItemListener(EditWorkExperienceActivity workActivity) {
		this.activity = workActivity;
	}

	@Override
	public void onClick(View v) {
		// When one entry is left, the click does nothing, so that entry stays.
		if (activity.entryViews.size() == 1) {
			return;
		}

		MobclickAgent.onEvent(activity.getApplicationContext(),
				SearchJobIds.code10094);
		// Lookup by the clicked view's tag must run before the entry leaves the map.
		activity.experienceContainer.removeView(activity.entryViews.get(v.getTag()));
		activity.entryViews.remove(v.getTag());
	}
}
