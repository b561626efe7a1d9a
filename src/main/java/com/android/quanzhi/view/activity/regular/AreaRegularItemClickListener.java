/*
 * Toggles selection for a tap in the flat list that shows the anchor's children. When flags is
 * neither 100 nor 400, the position indexes childItems directly.
 */
package com.android.quanzhi.view.activity.regular;

import android.view.View;
import android.widget.AdapterView;

import com.android.quanzhi.controller.dto.RegularDto;

class AreaRegularItemClickListener implements AdapterView.OnItemClickListener {

  final AreaRegularActivity activity;

  AreaRegularItemClickListener(AreaRegularActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    if ((activity.flags != 100) && (activity.flags != 400)) {
      RegularDto entity = activity.childItems.get(position);
      if (activity.isSelected(entity)) {
        activity.deselectItem(entity);
      } else {
        activity.selectItem(entity);
      }
    } else {
      // the first row is not a child item
      if (position != 0) {
        // Shift by one past the leading row, so position 1 maps to childItems index 0 and position
        // 4 maps to index 3.
        RegularDto entity = activity.childItems.get(position - 1);
        if (activity.isSelected(entity)) {
          activity.deselectItem(entity);
        } else {
          activity.selectItem(entity);
        }
      }
    }
  }
}
