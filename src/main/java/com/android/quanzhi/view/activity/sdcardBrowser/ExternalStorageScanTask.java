/*
 * Runs on the thread started in onCreate. It lists the external storage root into the activity's
 * file list, then sends message 1 so the handler builds the list view on the main thread.
 */
package com.android.quanzhi.view.activity.sdcardBrowser;

import android.os.Environment;

class ExternalStorageScanTask implements Runnable {
    final SdcardBrowserActivity activity;

    ExternalStorageScanTask(SdcardBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.loadDirectory(Environment.getExternalStorageDirectory().getPath());
        this.activity.handler.sendEmptyMessage(1);
    }
}
