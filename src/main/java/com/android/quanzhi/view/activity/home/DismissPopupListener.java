/*
 * Dialog click handler that closes the fragment's deleteDialog, whichever dialog or button
 * triggered it; the which argument is not read.
 */
package com.android.quanzhi.view.activity.home;

import android.content.DialogInterface;

class DismissPopupListener implements DialogInterface.OnClickListener {

    final ResumeCenterFragment fragment;

    DismissPopupListener(ResumeCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.deleteDialog.dismiss();
    }
}
