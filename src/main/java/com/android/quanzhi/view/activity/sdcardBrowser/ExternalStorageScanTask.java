package com.android.quanzhi.view.activity.sdcardBrowser;

import android.os.Environment;

class ExternalStorageScanTask implements Runnable {
    final SdcardBrowserActivity activity;

    ExternalStorageScanTask(SdcardBrowserActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void run() {
        this.activity.loadDirectory(Environment.getExternalStorageDirectory().getPath());
        this.activity.handler.sendEmptyMessage(1);
    }
}
