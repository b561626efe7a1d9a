/*
 * Resolves the user's head photo and reports the outcome to the fragment's handler with one of
 * three message codes. It sends 10000 when a stored bitmap loads, and 12000 when it does not, with
 * the saved photo path in a Bundle under photoPathKey. It sends 11000 when PreferenceStore holds
 * no photo path.
 */
package com.android.quanzhi.view.activity.home;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.android.quanzhi.module.storage.FileStorage;
import com.android.quanzhi.module.storage.PreferenceStore;

class LoadPhotoRunnable implements Runnable {

    final ResumeCenterFragment fragment;

    LoadPhotoRunnable(ResumeCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        String photo = PreferenceStore.getInstance().getString("photo");
        if (!TextUtils.isEmpty(photo)) {
            // headBitmap is assigned on the fragment before the message is posted, so the handler
            // finds it set when message 10000 arrives.
            this.fragment.headBitmap = FileStorage.getInstance().loadUserHeadBitmap();
            if (this.fragment.headBitmap != null) {
                this.fragment.handler.sendEmptyMessage(10000);
                return;
            }
            Message msg = this.fragment.handler.obtainMessage(12000);
            Bundle bundle = new Bundle();
            bundle.putString(this.fragment.photoPathKey, photo);
            msg.setData(bundle);
            this.fragment.handler.sendMessage(msg);
            return;
        }
        this.fragment.handler.sendEmptyMessage(11000);
    }
}
