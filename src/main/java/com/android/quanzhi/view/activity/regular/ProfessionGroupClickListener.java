/*
 * Handles taps on top-level rows. A row without children toggles its own selection, and then the
 * expansion state is updated so that at most one group is open, as tracked in
 * activity.expandedGroup.
 */
package com.android.quanzhi.view.activity.regular;

import android.view.View;
import android.widget.ExpandableListView;

import com.android.quanzhi.controller.dto.RegularDto;

class ProfessionGroupClickListener implements ExpandableListView.OnGroupClickListener {

    final ProfessionRegularActivity activity;

    ProfessionGroupClickListener(ProfessionRegularActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        if (activity.groups.get(groupPosition).getChildren() == null) {
            if (activity.isSelected(activity.groups.get(groupPosition))) {
                activity.deselectItem(activity.groups.get(groupPosition));
            } else {
                activity.selectItem(activity.groups.get(groupPosition));
            }
        }

        // -1 means no group is open. Example: with group 2 open, tapping 5 collapses 2, expands
        // and scrolls to 5, and stores 5; tapping 5 again collapses it and stores -1.
        if (activity.expandedGroup == -1) {
            activity.expandList.expandGroup(groupPosition);
            activity.expandList.setSelectedGroup(groupPosition);
            activity.expandedGroup = groupPosition;
        } else if (activity.expandedGroup == groupPosition) {
            activity.expandList.collapseGroup(activity.expandedGroup);
            activity.expandedGroup = -1;
        } else {
            activity.expandList.collapseGroup(activity.expandedGroup);
            activity.expandList.expandGroup(groupPosition);
            activity.expandList.setSelectedGroup(groupPosition);
            activity.expandedGroup = groupPosition;
        }
        // Returning true marks the click as handled, so the list does not run its own expand or
        // collapse on top of this one.
        return true;

    }
}
