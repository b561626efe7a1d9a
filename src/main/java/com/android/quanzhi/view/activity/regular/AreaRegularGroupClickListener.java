/*
 * Handles taps on a group header in the area list. A group with no children is first toggled as a
 * selectable item. Expansion is then updated so that only one group stays open, with its position
 * kept in the activity's pendingCount.
 */
package com.android.quanzhi.view.activity.regular;

import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;

import com.android.quanzhi.controller.dto.RegularDto;

class AreaRegularGroupClickListener implements ExpandableListView.OnGroupClickListener {

  final AreaRegularActivity activity;

  AreaRegularGroupClickListener(AreaRegularActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
    Log.e(activity.groups.get(groupPosition).getDataName(),
        activity.groups.get(groupPosition).getDataValue());
    if (activity.groups.get(groupPosition).getChildren() == null) {
      if (activity.isSelected(activity.groups.get(groupPosition))) {
        activity.deselectItem(activity.groups.get(groupPosition));
      } else {
        activity.selectItem(activity.groups.get(groupPosition));
      }
    }

    // pendingCount is the open group's position, or -1 when none is open. For example, with group
    // 2 open, a tap on group 5 collapses 2, expands and scrolls to 5, and sets pendingCount to 5.
    if (activity.pendingCount == -1) {
      activity.expandList.expandGroup(groupPosition);
      activity.expandList.setSelectedGroup(groupPosition);
      activity.pendingCount = groupPosition;
    } else if (activity.pendingCount == groupPosition) {
      activity.expandList.collapseGroup(activity.pendingCount);
      activity.pendingCount = -1;
    } else {
      activity.expandList.collapseGroup(activity.pendingCount);
      activity.expandList.expandGroup(groupPosition);
      activity.expandList.setSelectedGroup(groupPosition);
      activity.pendingCount = groupPosition;
    }
    // Returning true consumes the click, so the list does not also toggle the group and undo the
    // expand or collapse done here.
    return true;
  }
}
