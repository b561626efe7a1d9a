/*
 * Reports the outcome of saving a resume from EditResumeActivity. The loading dialog is closed on
 * every path, then a success or failure toast is shown.
 */
package com.android.quanzhi.view.activity.resume;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.resume2.ResumeCompletionHelper;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;

class ResumeSaveCallback extends TaskListenerAdapter<Void, Response> {

    final EditResumeActivity activity;

    ResumeSaveCallback(final EditResumeActivity instance) {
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

        // Both a null response and one that is not successful show the same failure toast as
        // onError.
        if (result != null && result.isSuccess()) {
            ToastUtil.show(R.string.success);

            // On success the title shows the activity's resumeName, and ResumeCompletionHelper is
            // flagged through setResumeCenterNeedOverload(true).
            activity.titleText.setText(activity.resumeName);
            ResumeCompletionHelper.setResumeCenterNeedOverload(true);
        } else {
            ToastUtil.show(R.string.faild);
        }
    }
}
