/*
 * Dismiss callback for a dialog in the personal-info editor; its body is empty, so dismissing
 * changes no activity state.
 */
package com.android.quanzhi.view.activity.resume;

import android.content.DialogInterface;

class DismissNoopListener implements DialogInterface.OnDismissListener {
    final EditPersionalInfoActivity activity;

    DismissNoopListener(EditPersionalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
