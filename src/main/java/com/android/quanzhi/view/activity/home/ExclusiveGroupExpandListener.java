package com.android.quanzhi.view.activity.home;

import android.widget.ExpandableListView;

/** Only one resume's action panel is open at a time; remembers which one. */
class ExclusiveGroupExpandListener implements ExpandableListView.OnGroupExpandListener {

	final ResumeCenterFragment fragment;

	ExclusiveGroupExpandListener(ResumeCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onGroupExpand(int groupPosition) {
		fragment.currentPosition = groupPosition;
		for (int i = 0; i < fragment.resumeAdapter.getGroupCount(); i++) {
			if (i != groupPosition && fragment.resumeListView.isGroupExpanded(i)) {
				fragment.resumeListView.collapseGroup(i);
			}
		}
	}
}
