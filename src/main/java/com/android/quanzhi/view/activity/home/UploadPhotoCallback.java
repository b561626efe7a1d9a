/*
 * After a successful photo upload, reloads the head bitmap from FileStorage into the fragment's
 * headBitmap and posts message 10000 to its handler. LoadPhotoRunnable sends the same code when a
 * stored bitmap loads. Errors and failed responses change nothing and show no message.
 */
package com.android.quanzhi.view.activity.home;

import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;
import com.android.quanzhi.module.storage.FileStorage;

class UploadPhotoCallback extends TaskListenerAdapter<Void, Response> {

    final ResumeCenterFragment fragment;

    UploadPhotoCallback(ResumeCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(ErrorType errorType) {
        super.onError(errorType);
    }

    @Override
    public void onPostExecute(Response s) {
        super.onPostExecute(s);
        if (s != null && s.isSuccess()) {
            this.fragment.headBitmap = FileStorage.getInstance().loadUserHeadBitmap();
            this.fragment.handler.sendEmptyMessage(10000);
        }
    }
}
