/*
 * Handles the resume-list result for JobImportResumeActivity. An error or unsuccessful response
 * closes the loading dialog and shows a failure toast. A successful response with at least one
 * resume opens JobApplyActivity, carrying the resumes and the activity's job ids.
 */
package com.android.quanzhi.view.activity.search;

import android.content.Intent;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class ImportResumeCallback extends TaskListenerAdapter<Void, Response> {

    final JobImportResumeActivity activity;

    ImportResumeCallback(JobImportResumeActivity jobimportresumeactivity) {
        activity = jobimportresumeactivity;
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
        } else {
            List resumes = response.getList();
            // A null or empty list only closes the dialog, with no toast and no navigation.
            if (resumes == null || resumes.size() == 0) {
                return;
            }
            Intent intent = new Intent(activity, JobApplyActivity.class);
            // The casts select the Serializable overload of putExtra, so JobApplyActivity must
            // read both values back under these keys.
            intent.putExtra("resume_list", (Serializable) resumes);
            intent.putExtra("jobs_id", (Serializable) activity.jobIds);
            activity.startActivity(intent);
            return;
        }
    }
}
