/*
 * Dialog button handler that returns the picks: selected is put in an Intent under the key
 * select_list and sent back with RESULT_OK before the activity finishes.
 */
package com.android.quanzhi.view.activity.regular;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import java.io.Serializable;

class SourceRegionConfirmListener implements DialogInterface.OnClickListener {


  final SourceRegionRegularActivity activity;

  SourceRegionConfirmListener(SourceRegionRegularActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    Intent intent = new Intent();
    // The runtime list type of selected must be Serializable, or this cast throws.
    intent.putExtra("select_list", (Serializable) activity.selected);
    activity.setResult(Activity.RESULT_OK, intent);
    activity.finish();
  }
}
