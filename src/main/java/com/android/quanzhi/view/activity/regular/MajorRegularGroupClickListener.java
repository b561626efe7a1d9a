/*
 * Handles taps on a group header in the major list. A childless group is first toggled as a
 * selectable item. Expansion is then updated so that only one group stays open, with its position
 * kept in lastPosition.
 */
package com.android.quanzhi.view.activity.regular;

import android.view.View;
import android.widget.ExpandableListView;

import com.android.quanzhi.controller.dto.RegularDto;

class MajorRegularGroupClickListener implements ExpandableListView.OnGroupClickListener {

  final MajorRegularActivity activity;

  MajorRegularGroupClickListener(MajorRegularActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
    if (activity.groups.get(groupPosition).getChildren() == null) {
      if (activity.containsItem(activity.groups.get(groupPosition))) {
        activity.deselectItem(activity.groups.get(groupPosition));
      } else {
        activity.selectItem(activity.groups.get(groupPosition));
      }
    }
    // lastPosition is the open group's position, or -1 when none is open. For example, with group
    // 1 open, a tap on group 3 collapses 1, expands and scrolls to 3, and sets lastPosition to 3;
    // a second tap on 3 collapses it and resets lastPosition to -1.
    if (activity.lastPosition == -1) {
      activity.expandListView.expandGroup(groupPosition);
      activity.expandListView.setSelectedGroup(groupPosition);
      activity.lastPosition = groupPosition;
    } else if (activity.lastPosition == groupPosition) {
      activity.expandListView.collapseGroup(activity.lastPosition);
      activity.lastPosition = -1;
    } else {
      activity.expandListView.collapseGroup(activity.lastPosition);
      activity.expandListView.expandGroup(groupPosition);
      activity.expandListView.setSelectedGroup(groupPosition);
      activity.lastPosition = groupPosition;
    }
    // Returning true consumes the click, so the list's own group toggle does not undo this.
    return true;
  }
}
