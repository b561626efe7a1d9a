/*
 * Cancel-button handler for a dialog in EditResumeUploadFileActivity. It only passes the dialog to
 * DialogUtils.setDialogDismissable with true.
 */
package com.android.quanzhi.view.activity.resume;

import android.content.DialogInterface;

import com.android.quanzhi.common.DialogUtils;

/**
 * 对话框取消键执行器
 * 
 */
class UploadFileCancelListener implements DialogInterface.OnClickListener {

    final EditResumeUploadFileActivity activity;

    UploadFileCancelListener(final EditResumeUploadFileActivity instance) {
        this.activity = instance;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DialogUtils.setDialogDismissable(dialog, true);
    }
}
