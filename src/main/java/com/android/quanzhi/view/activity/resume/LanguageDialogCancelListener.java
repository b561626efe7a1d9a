/*
 * Cancel button of the language editor's dialog: finishes EditLanguageActivity without calling
 * saveLanguage, so its edits are not saved.
 */
package com.android.quanzhi.view.activity.resume;

import android.content.DialogInterface;

class LanguageDialogCancelListener implements DialogInterface.OnClickListener {
    final EditLanguageActivity activity;

    LanguageDialogCancelListener(EditLanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
