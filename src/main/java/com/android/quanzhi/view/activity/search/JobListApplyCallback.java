/*
 * Handles the resume list fetched when applying to the jobs selected in JobListActivity's adapter.
 * After closing the loading dialog, it collects the selected job ids. With no resumes it starts
 * JobImportResumeActivity. If ResumeUtils finds a default resume, it applies with that resume
 * directly. Otherwise it opens JobApplyActivity with the resumes and ids so the user can choose.
 * Errors and unsuccessful responses show a failure toast.
 */
package com.android.quanzhi.view.activity.search;

import android.content.Intent;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.dto.JobModelsDto;
import com.android.quanzhi.controller.dto.ResumeListDto;
import com.android.quanzhi.controller.resume.ResumeUtils;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class JobListApplyCallback extends TaskListenerAdapter<Void, Response> {

    final JobListActivity activity;

    JobListApplyCallback(JobListActivity joblistactivity) {
        activity = joblistactivity;
    }

    @Override
    public void onError(ErrorType errortype) {
        super.onError(errortype);
        activity.loadingDialog.dismiss();
        ToastUtil.show(R.string.faild);
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        activity.loadingDialog.dismiss();
        if (response == null || !response.isSuccess()) {
            ToastUtil.show(R.string.faild);
            return;
        }

        List resumes = response.getList();
        // Ids are read from the adapter's selection when the response arrives, so they reflect the
        // selection at that moment.
        List jobIds = new ArrayList();
        for (JobModelsDto jobmodelsdto : activity.adapter.getSelectedJobs()) {
            jobIds.add(jobmodelsdto.getId());
        }

        // A null resume list is handled like an empty one.
        if (resumes == null || resumes.size() == 0) {
            Intent intent = new Intent(activity, JobImportResumeActivity.class);
            activity.startActivity(intent);
            return;
        }

        // When findDefaultResume returns null, the user picks a resume on JobApplyActivity from
        // the full list.
        ResumeListDto defaultResume = ResumeUtils.findDefaultResume(resumes);
        if (defaultResume != null) {
            activity.applyWithResume(defaultResume, jobIds);
            return;
        } else {
            Intent intent = new Intent(activity, JobApplyActivity.class);
            intent.putExtra("resume_list", (Serializable) resumes);
            intent.putExtra("jobs_id", (Serializable) jobIds);
            activity.startActivity(intent);
            return;
        }
    }
}
