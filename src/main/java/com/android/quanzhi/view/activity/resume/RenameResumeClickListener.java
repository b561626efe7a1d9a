/*
 * Checks the name typed into the rename dialog and passes a non-blank name to
 * EditResumeActivity.rename.
 */
package com.android.quanzhi.view.activity.resume;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.android.quanzhi.R;
import com.android.quanzhi.common.DialogUtils;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.controller.resume2.ResumeCompletionHelper;

class RenameResumeClickListener implements DialogInterface.OnClickListener {
    final EditResumeActivity activity;
    private final EditText nameEdit;

    RenameResumeClickListener(EditResumeActivity activity, EditText nameEdit) {
        this.activity = activity;
        this.nameEdit = nameEdit;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is first made non-dismissable, so an empty name keeps it open and shows a
        // toast in the resume's language. Only a valid name makes it dismissable again, before
        // rename is called.
        DialogUtils.setDialogDismissable(dialog, false);
        // Because of trim, a name made only of spaces counts as empty. For example, "   " becomes
        // "" and the dialog stays open.
        String name = nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            if (ResumeCompletionHelper.getResumeLanguage().equals(FilterConstants.LANGUAGE_CHINESE)) {
                ToastUtil.show(R.string.rename_resume_empty);
            } else {
                ToastUtil.show(R.string.rename_resume_empty_en);
            }
        } else {
            DialogUtils.setDialogDismissable(dialog, true);
            activity.rename(name);
        }
    }
}
