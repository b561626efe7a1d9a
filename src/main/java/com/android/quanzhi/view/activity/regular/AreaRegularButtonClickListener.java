/*
 * Toggles the activity's current anchor item in or out of the selection on each click, using
 * isSelected to choose between deselectItem and selectItem.
 */
package com.android.quanzhi.view.activity.regular;

import android.view.View;

class AreaRegularButtonClickListener implements View.OnClickListener {

  final AreaRegularActivity activity;

  AreaRegularButtonClickListener(AreaRegularActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (activity.isSelected(activity.anchor)) {
      activity.deselectItem(activity.anchor);
    } else {
      activity.selectItem(activity.anchor);
    }
  }
}
