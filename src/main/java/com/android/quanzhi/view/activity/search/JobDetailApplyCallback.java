/*
 * Decides how to apply to JobDetailActivity's jobs once the user's resume list arrives. Errors and
 * unsuccessful responses close the loading dialog and show a failure toast. With no resumes the
 * user goes to JobImportResumeActivity with the job ids. With a default resume found by
 * ResumeUtils, the activity delivers it directly. Otherwise JobApplyActivity opens so the user can
 * choose a resume.
 */
package com.android.quanzhi.view.activity.search;

import android.content.Intent;

import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.dto.ResumeListDto;
import com.android.quanzhi.controller.resume.ResumeUtils;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;

import java.io.Serializable;
import java.util.List;

class JobDetailApplyCallback extends TaskListenerAdapter<Void, Response> {

    final JobDetailActivity activity;

    JobDetailApplyCallback(JobDetailActivity jobdetailactivity) {
        activity = jobdetailactivity;
    }

    @Override
    public void onError(ErrorType errortype) {
        super.onError(errortype);
        activity.loadingDialog.dismiss();
        ToastUtil.show(com.android.quanzhi.R.string.faild);
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        activity.loadingDialog.dismiss();
        if (response == null || !response.isSuccess()) {
            ToastUtil.show(com.android.quanzhi.R.string.faild);
        } else {
            final List resumes = response.getList();
            // A null list counts as empty, so the user has to import a resume before applying.
            if (resumes == null || resumes.size() == 0) {
                Intent intent = new Intent(activity, JobImportResumeActivity.class);
                intent.putExtra("jobs_id", (Serializable) activity.jobIds);
                activity.startActivity(intent);
            } else {
                // A null result from findDefaultResume falls through to the chooser screen, which
                // is given the full list.
                ResumeListDto defaultResume = ResumeUtils.findDefaultResume(resumes);
                if (defaultResume != null) {
                    activity.deliverResume(defaultResume, activity.jobIds);
                } else {
                    Intent intent = new Intent(activity, JobApplyActivity.class);
                    intent.putExtra("jobs_id", (Serializable) activity.jobIds);
                    intent.putExtra("resume_list", (Serializable) resumes);
                    activity.startActivity(intent);
                }
            }
        }
    }
}
