/*
 * When a selected-item tag view is removed, deselects the RegularDto stored as that view's tag,
 * which must be a RegularDto for the cast to succeed.
 */
package com.android.quanzhi.view.activity.regular;

import android.view.View;

import com.android.quanzhi.controller.dto.RegularDto;
import com.android.quanzhi.view.widgets.OnViewRemovedListener;

class MajorRegularTagClickListener implements OnViewRemovedListener {
  final MajorRegularActivity activity;

  MajorRegularTagClickListener(MajorRegularActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onViewRemoved(View tag) {
    activity.deselectItem((RegularDto) tag.getTag());
  }
}
