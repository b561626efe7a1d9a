/*
 * Reports the outcome of a resume download task, closing the loading dialog first. A success shows
 * the server message inside the download_success_message string, and a failed response shows the
 * server message as it is. A missing response or a task error shows the generic failure text.
 */
package com.android.quanzhi.view.activity.home;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;

class DownloadResumeCallback extends TaskListenerAdapter<Void, Response> {

    final ResumeCenterFragment fragment;

    DownloadResumeCallback(ResumeCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(ErrorType errorType) {
        super.onError(errorType);
        this.fragment.loadingDialog.dismiss();
        ToastUtil.show(R.string.faild);
    }

    @Override
    public void onPostExecute(Response s) {
        super.onPostExecute(s);
        this.fragment.loadingDialog.dismiss();
        if (s != null) {
            if (s.isSuccess()) {
                // The server message is the format argument of download_success_message.
                ToastUtil.show(this.fragment.getString(R.string.download_success_message, new Object[]{s.getMessage()}), 1);
            } else {
                ToastUtil.show(s.getMessage());
            }
        } else {
            ToastUtil.show(R.string.faild);
        }
    }
}
