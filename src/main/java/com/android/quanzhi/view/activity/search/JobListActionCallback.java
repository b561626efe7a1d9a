/*
 * Reports the outcome of an action request started from JobListActivity. Both callbacks close the
 * loading dialog. The user then sees a success toast, the response's own message when the request
 * was unsuccessful, or a generic failure toast on error.
 */
package com.android.quanzhi.view.activity.search;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;

class JobListActionCallback extends TaskListenerAdapter<Void, Response> {

    final JobListActivity activity;

    JobListActionCallback(JobListActivity joblistactivity) {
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
        // A null response only closes the dialog and shows no toast.
        if (response == null) {
            return;
        }
        if (response.isSuccess()) {
            ToastUtil.show(R.string.success);
        } else {
            ToastUtil.show(response.getMessage());
        }
    }
}
