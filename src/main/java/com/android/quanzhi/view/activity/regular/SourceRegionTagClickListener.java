/*
 * When a selected-item tag view is removed, deselects the RegularDto stored as that view's tag.
 * The tag must hold a RegularDto, or the cast throws ClassCastException.
 */
package com.android.quanzhi.view.activity.regular;

import android.view.View;

import com.android.quanzhi.controller.dto.RegularDto;
import com.android.quanzhi.view.widgets.OnViewRemovedListener;

class SourceRegionTagClickListener implements OnViewRemovedListener {

  final SourceRegionRegularActivity activity;

  SourceRegionTagClickListener(SourceRegionRegularActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onViewRemoved(View tag) {
    activity.deselectItem((RegularDto) tag.getTag());
  }
}
