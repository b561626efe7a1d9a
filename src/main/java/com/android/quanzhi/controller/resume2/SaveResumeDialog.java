/*
 * Builds an alert dialog asking whether to save resume changes and shows it at once, passing the
 * caller's two listeners to its confirm and cancel buttons.
 */
package com.android.quanzhi.controller.resume2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.android.quanzhi.R;

/**
 * 保存简历提示框
 *
 */
public class SaveResumeDialog {
    /**
     * Holds only the latest dialog; each call overwrites it without dismissing an earlier one.
     */
    private android.app.AlertDialog dialog;

    /**
     * 显示保存简历修改的对话框
     *
     * @param context
     */
    public void showSaveResumeDialog(Context context, DialogInterface.OnClickListener onClickListener, DialogInterface.OnClickListener onClickListener2) {

        // The first listener goes to the positive button and the second to the negative, so
        // argument order decides which action means yes.
        dialog
                = new android.app.AlertDialog.Builder(context)
                .setTitle(R.string.notice)
                .setMessage(R.string.save_resume_change_message)
                .setPositiveButton(R.string.is_true, onClickListener)
                .setNegativeButton(R.string.is_fasle, onClickListener2)
                .create();

        dialog.show();
    }
}
