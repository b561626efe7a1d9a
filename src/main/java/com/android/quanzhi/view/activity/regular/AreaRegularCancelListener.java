/*
 * Dialog button handler that closes the area picker without picks, setting RESULT_CANCELED before
 * finish.
 */
package com.android.quanzhi.view.activity.regular;

import android.app.Activity;
import android.content.DialogInterface;

class AreaRegularCancelListener implements DialogInterface.OnClickListener {

  final AreaRegularActivity activity;

  AreaRegularCancelListener(AreaRegularActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The result must be set before finish, because the caller receives it when the activity
    // finishes.
    activity.setResult(Activity.RESULT_CANCELED);
    activity.finish();
  }
}
