/*
 * Handles taps on child rows of the area expandable list. A tapped item that has its own children
 * becomes the activity's anchor, and showChildList opens its list. A leaf item is toggled in or
 * out of the selection. How a row maps to an item depends on flags: when flags is 100, or 400 with
 * a valid area code for the group, an extra leading row stands in for the group.
 */
package com.android.quanzhi.view.activity.regular;

import android.view.View;
import android.widget.ExpandableListView;

import com.android.quanzhi.controller.dto.RegularDto;

class AreaRegularChildClickListener implements ExpandableListView.OnChildClickListener {

  final AreaRegularActivity activity;

  AreaRegularChildClickListener(AreaRegularActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
      int childPosition, long id) {

    // in these modes the first child row stands for the group itself
    if ((activity.flags == 100) ||
        ((activity.flags == 400) && activity.areaCodeManager
            .isValidAreaCode(activity.groups.get(groupPosition).getDataValue()))) {
      // Row 0 toggles the group item itself, so the whole group can be picked as one entry.
      if (childPosition == 0) {
        if (activity.isSelected(activity.groups.get(groupPosition))) {
          activity.deselectItem(activity.groups.get(groupPosition));
        } else {
          activity.selectItem(activity.groups.get(groupPosition));
        }
      } else {
        // Shift by one because row 0 is taken, so childPosition 3 maps to children index 2.
        RegularDto entity =
            activity.groups.get(groupPosition).getChildren().get(childPosition - 1);
        if (entity.getChildren() != null) {
          activity.anchor = entity;
          activity.showChildList(entity, true);
        } else {
          if (activity.isSelected(entity)) {
            activity.deselectItem(entity);
          } else {
            activity.selectItem(entity);
          }
        }
      }
    } else {
      // Other modes have no extra row, so childPosition indexes the group's children directly.
      RegularDto entity =
          activity.groups.get(groupPosition).getChildren().get(childPosition);
      if (entity.getChildren() != null) {
        activity.anchor = entity;
        activity.showChildList(entity, true);
      } else {
        if (activity.isSelected(entity)) {
          activity.deselectItem(entity);
        } else {
          activity.selectItem(entity);
        }
      }
    }
    // Returning false leaves the tap unconsumed, so the list's default child-click handling still
    // runs.
    return false;
  }
}
