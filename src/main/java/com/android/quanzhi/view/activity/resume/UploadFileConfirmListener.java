/*
 * Logs an analytics event when the confirm dialog's button is pressed, then asks the upload-file
 * activity to delete its file.
 */
package com.android.quanzhi.view.activity.resume;

import android.content.DialogInterface;

import com.android.quanzhi.module.track.SearchJobIds;

/**
 * 删除确认对话框确定键执行器
 * 
 */
class UploadFileConfirmListener implements DialogInterface.OnClickListener {

    final EditResumeUploadFileActivity activity;

    UploadFileConfirmListener(final EditResumeUploadFileActivity instance) {
        this.activity = instance;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        com.umeng.analytics.MobclickAgent.onEvent(activity.getApplicationContext(), SearchJobIds.code10111); // stat
        activity.deleteFile();
    }
}
