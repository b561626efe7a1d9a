/*
 * A tap on a file row records its position in the activity's selectedIndex and then asks the
 * activity to show the download notice.
 */
package com.android.quanzhi.view.activity.resume;

import android.view.View;
import android.widget.AdapterView;

/**
 * 文件内容区点击动作执行器
 * 
 */
class UploadFileItemClickListener implements AdapterView.OnItemClickListener {

    final EditResumeUploadFileActivity activity;

    UploadFileItemClickListener(final EditResumeUploadFileActivity instance) {
        this.activity = instance;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // download file at selected position
        activity.selectedIndex = position;
        // The position is stored before this call, so the tapped row is already selected when the
        // notice appears.
        activity.showDownloadNotice();
    }
}
