/*
 * Maps the option picked in the file options dialog to an action on the upload-file activity,
 * logging a separate analytics event for each option.
 */
package com.android.quanzhi.view.activity.resume;

import android.content.DialogInterface;

import com.android.quanzhi.module.track.SearchJobIds;

/**
 * 文件选项框确认执行器
 * 
 */
class UploadFileOptionsListener implements DialogInterface.OnClickListener {

    final EditResumeUploadFileActivity activity;

    UploadFileOptionsListener(final EditResumeUploadFileActivity instance) {
        this.activity = instance;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Index 0 opens the rename dialog and index 1 shares the file. Any other index does
        // nothing, so the dialog's item order must match these cases.
        switch (which) {
        case 0:
            com.umeng.analytics.MobclickAgent.onEvent(activity.getApplicationContext(), SearchJobIds.code10113); // stat
            activity.showRenameDialog();
            break;
        case 1:
            com.umeng.analytics.MobclickAgent.onEvent(activity.getApplicationContext(), SearchJobIds.code10114); // stat
            activity.shareFile();
            break;
        }
    }

}
