/*
 * Receives the result of the target-job update for EditJobInfoActivity. Every path dismisses the
 * loading dialog. Errors and unsuccessful responses show a failure toast. Success marks the resume
 * center for reload, returns the result under "target_job" and finishes.
 */
package com.android.quanzhi.view.activity.resume;

import android.app.Activity;
import android.content.Intent;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.dto.TargetJobUpdateResultDto;
import com.android.quanzhi.controller.resume2.ResumeCompletionHelper;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;

class TargetJobUpdateTask extends TaskListenerAdapter<Void, Response> {
    final EditJobInfoActivity activity;

    TargetJobUpdateTask(EditJobInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ErrorType errorType) {
        super.onError(errorType);
        this.activity.loadingDialog.dismiss();
        ToastUtil.show(R.string.faild);
    }

    @Override
    public void onPostExecute(Response ret) {
        this.activity.loadingDialog.dismiss();
        super.onPostExecute(ret);
        // A null response counts as a failure too, so the cast below only ever sees data from a
        // successful response. On failure the screen stays open for another try.
        if (ret == null || !ret.isSuccess()) {
            ToastUtil.show(R.string.faild);
            return;
        }
        TargetJobUpdateResultDto updateResult = (TargetJobUpdateResultDto) ret.getData();
        ToastUtil.show(R.string.success);
        ResumeCompletionHelper.setResumeCenterNeedOverload(true);
        Intent intent = new Intent();
        // The caller receives RESULT_OK with the update DTO under the "target_job" key. setResult
        // comes before finish so that this result is the one delivered.
        intent.putExtra("target_job", updateResult);
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }
}
