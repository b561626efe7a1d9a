/*
 * Dialog button handler that closes the source region picker without picks, setting
 * RESULT_CANCELED before finish.
 */
package com.android.quanzhi.view.activity.regular;

import android.app.Activity;
import android.content.DialogInterface;

class SourceRegionCancelListener implements DialogInterface.OnClickListener {

  final SourceRegionRegularActivity activity;

  SourceRegionCancelListener(SourceRegionRegularActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Setting the result before finish ensures the caller receives the cancel code.
    activity.setResult(Activity.RESULT_CANCELED);
    activity.finish();
  }
}
