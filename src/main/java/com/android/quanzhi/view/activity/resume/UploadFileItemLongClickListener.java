/*
 * A long press on a file row records its position in selectedIndex, which UploadFileDeleteCallback
 * later reads, and then opens the file operation menu.
 */
package com.android.quanzhi.view.activity.resume;

import android.view.View;
import android.widget.AdapterView;

/**
 * 文件内容区长按动作执行器
 * 
 */
class UploadFileItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final EditResumeUploadFileActivity activity;

    UploadFileItemLongClickListener(final EditResumeUploadFileActivity instance) {
        this.activity = instance;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // operate file at selected position
        activity.selectedIndex = position;

        activity.showFileOperateMenu();

        // Returning true consumes the long press, so the list does not also deliver an item click
        // for it.
        return true;
    }
}
