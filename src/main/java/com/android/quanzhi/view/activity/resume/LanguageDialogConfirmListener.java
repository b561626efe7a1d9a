/*
 * Confirm button of the language editor's dialog: delegates to EditLanguageActivity.saveLanguage()
 * and does nothing else itself.
 */
package com.android.quanzhi.view.activity.resume;

import android.content.DialogInterface;

class LanguageDialogConfirmListener implements DialogInterface.OnClickListener {
    final EditLanguageActivity activity;

    LanguageDialogConfirmListener(EditLanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.saveLanguage();
    }
}
