/*
 * Handles the outcome of a resume copy request for EditResumeCopyActivity. Both the error path and
 * the completion path first dismiss the activity's loading dialog. On a successful response, the
 * copied resume goes back to the calling screen as the resume_past extra with RESULT_OK, the
 * resume center is flagged to reload, and the activity closes. Otherwise a failure toast is shown
 * and the activity stays open.
 */
package com.android.quanzhi.view.activity.resume;

import android.app.Activity;
import android.content.Intent;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.dto.ResumeCopyResultDto;
import com.android.quanzhi.controller.resume2.ResumeCompletionHelper;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;

class ResumeCopyCallback extends TaskListenerAdapter<Void, Response> {

    final EditResumeCopyActivity activity;

    ResumeCopyCallback(final EditResumeCopyActivity instance) {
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

        if (result != null && result.isSuccess()) {
            // return the copied resume to the caller
            Intent intent = new Intent();
            // The response data is cast to ResumeCopyResultDto, so a successful response must
            // carry that type.
            ResumeCopyResultDto resumeCopy = (ResumeCopyResultDto) result.getData();
            intent.putExtra("resume_past", resumeCopy);
            // setResult must run before finish for the caller to receive the extra.
            activity.setResult(Activity.RESULT_OK, intent);

            ToastUtil.show(R.string.success);

            ResumeCompletionHelper.setResumeCenterNeedOverload(true);

            activity.finish();
        } else {
            ToastUtil.show(R.string.faild);
        }
    }
}
