/*
 * Positive-button handler for the export language dialog: it turns the fragment's two toggle flags
 * into one language constant and passes it, with the chosen exportType, to updateResumeVisibility.
 */
package com.android.quanzhi.view.activity.home;

import android.content.DialogInterface;

import com.android.quanzhi.R;
import com.android.quanzhi.common.DialogUtils;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.constant.FilterConstants;

class ConfirmLanguageDialogListener implements DialogInterface.OnClickListener {

    final ResumeCenterFragment fragment;

    ConfirmLanguageDialogListener(ResumeCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String lang;
        // The dialog is made non-dismissable first, so the early return below leaves it open with
        // the warning toast when neither flag is set. Dismissal is re-enabled only after a
        // language is chosen; for example, exporting true and exportWord false yields langChinese.
        DialogUtils.setDialogDismissable(dialog, false);
        if (this.fragment.exporting && this.fragment.exportWord) {
            lang = FilterConstants.langChineseEnglish;
        } else if (this.fragment.exporting) {
            lang = FilterConstants.langChinese;
        } else if (this.fragment.exportWord) {
            lang = FilterConstants.langEnglish;
        } else {
            ToastUtil.show(R.string.download_resume_no_language_selected_message);
            return;
        }
        DialogUtils.setDialogDismissable(dialog, true);
        this.fragment.updateResumeVisibility(lang, this.fragment.exportType);
    }
}
