/*
 * Dialog button handler that opens a web address in an external viewer and then closes the
 * registration screen.
 */
package com.android.quanzhi.view.activity.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class RegistOpenUrlDialogListener implements
        DialogInterface.OnClickListener {

    final RegistActivity activity;
    private final String url;

    RegistOpenUrlDialogListener(RegistActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent("android.intent.action.VIEW",
                Uri.parse("http://" + url));
        activity.startActivity(intent);
        activity.finish();
    }
}
