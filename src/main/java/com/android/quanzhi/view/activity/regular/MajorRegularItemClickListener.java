/*
 * Toggles selection for a tap in the major picker's flat child list.
 */
package com.android.quanzhi.view.activity.regular;

import android.view.View;
import android.widget.AdapterView;

import com.android.quanzhi.controller.dto.RegularDto;

class MajorRegularItemClickListener implements android.widget.AdapterView.OnItemClickListener {
  final MajorRegularActivity activity;

  MajorRegularItemClickListener(MajorRegularActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // the first row is not a child item
    if (position != 0) {
      // Row 0 holds no child, so position n maps to children index n minus 1; for example,
      // position 1 is children index 0.
      RegularDto entity = activity.children.get(position - 1);
      if (activity.containsItem(entity)) {
        activity.deselectItem(entity);
      } else {
        activity.selectItem(entity);
      }
    }
  }
}
