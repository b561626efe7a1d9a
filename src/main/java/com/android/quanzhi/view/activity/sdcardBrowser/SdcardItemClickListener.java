/*
 * Handles a tap in the storage browser. A directory with contents opens in place, a file over the
 * size limit shows a toast, and any other file opens the upload confirmation.
 */
package com.android.quanzhi.view.activity.sdcardBrowser;

import android.view.View;
import android.widget.AdapterView;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.dto.SdcardListPositionDto;

import java.io.File;

class SdcardItemClickListener implements AdapterView.OnItemClickListener {
    final SdcardBrowserActivity activity;

    SdcardItemClickListener(SdcardBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Stored before branching so the upload dialog and the upload task know which file was
        // chosen.
        this.activity.selectedPosition = position;
        File file = this.activity.files.get(position);
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            // A directory that is empty or unreadable is ignored, so no stack entry is pushed for
            // it and the list stays put.
            if (children != null && children.length != 0) {
                // Saves the current scroll spot, e.g. row 12 at offset -30, so that back can
                // return to it. The new directory then starts at row 0.
                SdcardListPositionDto dto = new SdcardListPositionDto();
                dto.setScrollPostion(this.activity.scrollPosition);
                dto.setScrollTop(this.activity.scrollTop);
                this.activity.positionStack.add(dto);
                this.activity.fileAdapter.setFiles(this.activity.loadDirectory(file.getAbsolutePath()));
                this.activity.listView.setSelection(0);
            }
        } else if (this.activity.files.get(this.activity.selectedPosition).length() > 2097152) {
            // files over 2 MB are not uploaded
            ToastUtil.show(R.string.upload_file_too_larget_message);
        } else {
            this.activity.showUploadConfirm();
        }
    }
}
