/*
 * Finishes a file deletion for EditResumeUploadFileActivity. The loading dialog is closed on every
 * path. On success, the row chosen through selectedIndex is dropped from fileList, the adapter is
 * given the updated list and a success toast is shown. onError shows a failure toast.
 */
package com.android.quanzhi.view.activity.resume;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.resume2.ResumeCompletionHelper;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;

class UploadFileDeleteCallback extends TaskListenerAdapter<Void, Response> {

    final EditResumeUploadFileActivity activity;

    UploadFileDeleteCallback(final EditResumeUploadFileActivity instance) {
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

        // remove successful deleted file from file list
        if (result != null && result.isSuccess()) {
            ResumeCompletionHelper.setResumeCenterNeedOverload(true);
            // selectedIndex is set by the item click and long-click listeners. It must still point
            // at the same row of fileList when this response arrives, or a different entry would
            // be removed.
            activity.fileList.remove(activity.selectedIndex);

            // notify data change after deleted a file from file list
            activity.adapter.setFiles(activity.fileList);

            ToastUtil.show(R.string.success);
        }
    }
}
