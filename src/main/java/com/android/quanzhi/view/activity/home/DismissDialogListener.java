/*
 * Dialog click handler that only re-enables dismissal of the clicked dialog through DialogUtils,
 * letting it close; it does not read the fragment it holds.
 */
package com.android.quanzhi.view.activity.home;

import android.content.DialogInterface;

import com.android.quanzhi.common.DialogUtils;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final ResumeCenterFragment fragment;

    DismissDialogListener(ResumeCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DialogUtils.setDialogDismissable(dialog, true);
    }
}
