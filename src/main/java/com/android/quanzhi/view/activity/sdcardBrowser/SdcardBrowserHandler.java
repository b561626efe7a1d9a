/*
 * Main-thread handler for the storage browser. Message 1, sent after the background scan, shows
 * the file list; every other code is ignored.
 */
package com.android.quanzhi.view.activity.sdcardBrowser;

import android.os.Handler;
import android.os.Message;

class SdcardBrowserHandler extends Handler {
    final SdcardBrowserActivity activity;

    SdcardBrowserHandler(SdcardBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                this.activity.showFileList();
                return;
            default:
                return;
        }
    }
}
