/*
 * Toggles selection for a tap in the industry picker's child list. When type is AREA_TYPE, row 0
 * is ignored and later rows shift down by one. In other types, the position indexes children
 * directly.
 */
package com.android.quanzhi.view.activity.regular;

import android.view.View;
import android.widget.AdapterView;

import com.android.quanzhi.controller.dto.RegularDto;

class IndustryRegularItemClickListener implements android.widget.AdapterView.OnItemClickListener {

  final IndustryRegularActivity activity;

  IndustryRegularItemClickListener(IndustryRegularActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    if (activity.type == IndustryRegularActivity.AREA_TYPE) {
      // the first row is not a child item
      if (position != 0) {
        // For example, position 2 picks children index 1, and position 1 picks index 0.
        RegularDto entity = activity.children.get(position - 1);
        if (activity.containsItem(entity)) {
          activity.deselectItem(entity);
        } else {
          activity.selectItem(entity);
        }
      }

    } else {
      RegularDto entity = activity.children.get(position);
      if (activity.containsItem(entity)) {
        activity.deselectItem(entity);
      } else {
        activity.selectItem(entity);
      }
    }
  }
}
