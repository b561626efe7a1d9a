/*
 * Closes the loading dialog after a file download task and reports the result in a toast.
 */
package com.android.quanzhi.view.activity.resume;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;

class UploadFileDownloadCallback extends TaskListenerAdapter<Void, Response> {

    final EditResumeUploadFileActivity activity;

    UploadFileDownloadCallback(final EditResumeUploadFileActivity instance) {
        this.activity = instance;
    }

    @Override
    public void onError(ErrorType errorType) {
        super.onError(errorType);

        activity.loadingDialog.dismiss();

        ToastUtil.show(R.string.faild);
    }

    @Override
    public void onPostExecute(Response result) {
        super.onPostExecute(result);

        activity.loadingDialog.dismiss();

        // show download result floating layer
        if (result != null) {
            if (result.isSuccess()) {
                ToastUtil.show(activity.getString(R.string.download_success_message,
                        result.getMessage()));
            } else {
                ToastUtil.show(result.getMessage());
            }
        } else {
            ToastUtil.show(R.string.faild);
        }
    }
}
