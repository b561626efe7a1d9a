/*
 * OK button of the upload confirmation. It wraps the file at selectedPosition in a single FilePart
 * and uploads it with the browser's fileType.
 */
package com.android.quanzhi.view.activity.sdcardBrowser;

import android.content.DialogInterface;

import com.android.quanzhi.module.network.FilePart;


class UploadConfirmListener implements DialogInterface.OnClickListener {
    final SdcardBrowserActivity activity;

    UploadConfirmListener(SdcardBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FilePart[] files = new FilePart[]{new FilePart(this.activity.files.get(this.activity.selectedPosition))};
        this.activity.uploadFiles(files, this.activity.fileType);
    }
}
