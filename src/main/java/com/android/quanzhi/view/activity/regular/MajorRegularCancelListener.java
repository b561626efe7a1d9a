/*
 * Dialog button handler that closes the major picker without picks, setting RESULT_CANCELED before
 * finish.
 */
package com.android.quanzhi.view.activity.regular;

import android.app.Activity;
import android.content.DialogInterface;

class MajorRegularCancelListener implements DialogInterface.OnClickListener {
  final MajorRegularActivity activity;

  MajorRegularCancelListener(MajorRegularActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The result must be set before finish, or the caller does not see it.
    activity.setResult(Activity.RESULT_CANCELED);
    activity.finish();
  }
}
