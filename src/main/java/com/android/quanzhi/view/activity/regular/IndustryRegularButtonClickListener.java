/*
 * Toggles the industry picker's rootItem in or out of the selection on each click, choosing
 * deselectItem or selectItem according to containsItem.
 */
package com.android.quanzhi.view.activity.regular;

import android.view.View;

class IndustryRegularButtonClickListener implements View.OnClickListener {

  final IndustryRegularActivity activity;

  IndustryRegularButtonClickListener(IndustryRegularActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (activity.containsItem(activity.rootItem)) {
      activity.deselectItem(activity.rootItem);
    } else {
      activity.selectItem(activity.rootItem);
    }
  }
}
