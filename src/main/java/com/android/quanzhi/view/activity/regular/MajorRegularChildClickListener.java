/*
 * Handles taps on child rows of the major list. A tapped item with its own children becomes
 * rootItem and is opened with showChildList. A leaf item is toggled in or out of the selection.
 */
package com.android.quanzhi.view.activity.regular;

import android.view.View;
import android.widget.ExpandableListView;

import com.android.quanzhi.controller.dto.RegularDto;

class MajorRegularChildClickListener implements ExpandableListView.OnChildClickListener {

  final MajorRegularActivity activity;

  MajorRegularChildClickListener(MajorRegularActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
      int childPosition, long id) {
    // childPosition indexes the group's children directly, because this list has no extra leading
    // row.
    RegularDto entity =
        activity.groups.get(groupPosition).getChildren().get(childPosition);
    if (entity.getChildren() != null) {
      activity.rootItem = entity;
      activity.showChildList(entity, true);
    } else {
      if (activity.containsItem(entity)) {
        activity.deselectItem(entity);
      } else {
        activity.selectItem(entity);
      }
    }
    // Returning false leaves the tap unconsumed for the list's default handling.
    return false;
  }
}
