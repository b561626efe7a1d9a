/*
 * Toggles selection for a tapped child row of the source region list. There is no drill-down and
 * no leading row.
 */
package com.android.quanzhi.view.activity.regular;

import android.view.View;
import android.widget.ExpandableListView;

import com.android.quanzhi.controller.dto.RegularDto;

class SourceRegionChildClickListener implements ExpandableListView.OnChildClickListener {

  final SourceRegionRegularActivity activity;

  SourceRegionChildClickListener(SourceRegionRegularActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
      int childPosition, long id) {
    // childPosition indexes the group's children in allRegions directly.
    RegularDto entity =
        activity.allRegions.get(groupPosition).getChildren().get(childPosition);
    if (activity.isSelected(entity)) {
      activity.deselectItem(entity);
    } else {
      activity.selectItem(entity);
    }
    // Returning false leaves the tap unconsumed for the list's default handling.
    return false;
  }
}
