/*
 * Finishes a rename started by UploadFileRenameListener, which put the new name in the activity's
 * selectedFileName before calling uploadFile. On success, the entry at selectedIndex in fileList
 * gets that name and the adapter is handed the list again. On error, the loading dialog closes and
 * a failure toast is shown.
 */
package com.android.quanzhi.view.activity.resume;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;

class UploadFileRenameCallback extends TaskListenerAdapter<Void, Response> {

    final EditResumeUploadFileActivity activity;

    UploadFileRenameCallback(final EditResumeUploadFileActivity instance) {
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

        // A null or unsuccessful response only dismisses the dialog and shows no toast.
        if (result != null && result.isSuccess()) {
            // update file name and notify data change
            if (activity.fileType.equals(FilterConstants.UPLOAD_FILE_TYPE_RESUME)) {
                activity.fileList.get(activity.selectedIndex).setFileName(activity.selectedFileName);
            } else {
                activity.fileList.get(activity.selectedIndex).setName(activity.selectedFileName);
            }
            activity.adapter.setFiles(activity.fileList);
            ToastUtil.show(R.string.success);
        }
    }
}
