/*
 * Completes a feedback submission for FeedBackActivity. The loading dialog is dismissed on every
 * outcome. A task error, or a null or unsuccessful response, shows the failure toast, and success
 * shows the success toast and closes the activity.
 */
package com.android.quanzhi.view.activity.setting;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;

class FeedBackCallback extends TaskListenerAdapter<Void, Response>
{
    final FeedBackActivity activity;

    FeedBackCallback(FeedBackActivity feedbackactivity)
    {
        super();
        activity = feedbackactivity;
    }

    @Override
    public void onError(ErrorType errortype)
    {
        super.onError(errortype);
        activity.loadingDialog.dismiss();
        ToastUtil.show(R.string.faild);
    }

    @Override
    public void onPostExecute(Response response)
    {
        super.onPostExecute(response);
        // The dialog is dismissed before the response is inspected, so it closes on both branches.
        activity.loadingDialog.dismiss();
        if (response == null || !response.isSuccess())
        {
            ToastUtil.show(R.string.faild);
            return;
        } else
        {
            ToastUtil.show(R.string.success);
            activity.finish();
            return;
        }
    }
}
